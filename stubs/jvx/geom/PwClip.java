// Stand-in for JavaView's jvx.geom.PwClip, written from this project's calls.
package jvx.geom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jv.vecmath.PdVector;
import jv.vecmath.PiVector;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Clips the saved geometry at the level set of a function f(u, v, w) of the coordinates: part 1
 * keeps f <= level, part 2 (setEnabledPositive(true)) keeps f >= level.
 */
public class PwClip extends PwWorkshop {
	protected Expression m_function;
	protected double m_level;
	protected boolean m_positive;

	public void setFunction(String text) {
		m_function = new ExpressionBuilder(text).variables("u", "v", "w").build();
	}

	public void setLevel(double level) {
		m_level = level;
	}

	public void setEnabledPositive(boolean flag) {
		m_positive = flag;
	}

	/**
	 * The geometry becomes the saved one with every face cut along f = level, edge points found by
	 * linear interpolation of f, and only the kept side left; faces wholly on the other side go.
	 */
	public void clipAtFunction() {
		int n = m_saved.getNumVertices();
		double[] d = new double[n];
		for (int i = 0; i < n; i++) {
			PdVector v = m_saved.getVertex(i);
			m_function.setVariable("u", v.getEntry(0)).setVariable("v", v.getEntry(1)).setVariable("w", v.getEntry(2));
			d[i] = (m_positive ? 1 : -1) * (m_function.evaluate() - m_level);
		}
		List<PdVector> vertices = new ArrayList<>();
		Map<Long, Integer> index = new HashMap<>();
		List<PiVector> elements = new ArrayList<>();
		for (int e = 0; e < m_saved.getNumElements(); e++) {
			PiVector element = m_saved.getElement(e);
			List<Integer> polygon = new ArrayList<>();
			for (int j = 0; j < element.getSize(); j++) {
				int a = element.getEntry(j), b = element.getEntry((j + 1) % element.getSize());
				if (d[a] >= 0)
					addOnce(polygon, vertexIndex(a, a, 0, vertices, index));
				if ((d[a] >= 0) != (d[b] >= 0)) {
					double t = d[a] / (d[a] - d[b]);
					addOnce(polygon, t == 0 ? vertexIndex(a, a, 0, vertices, index) : vertexIndex(a, b, t, vertices, index));
				}
			}
			if (polygon.size() > 1 && polygon.get(0).equals(polygon.get(polygon.size() - 1)))
				polygon.remove(polygon.size() - 1);
			if (polygon.size() < 3)
				continue;
			PiVector clipped = new PiVector(polygon.size());
			for (int j = 0; j < polygon.size(); j++)
				clipped.setEntry(j, polygon.get(j));
			elements.add(clipped);
		}
		m_geom.setGeometry(vertices.toArray(new PdVector[0]), elements.toArray(new PiVector[0]));
	}

	private static void addOnce(List<Integer> polygon, int vertex) {
		if (polygon.isEmpty() || polygon.get(polygon.size() - 1) != vertex)
			polygon.add(vertex);
	}

	/** The index of the point a + t (b - a) of the saved geometry, made once per edge. */
	private int vertexIndex(int a, int b, double t, List<PdVector> vertices, Map<Long, Integer> index) {
		if (t == 1)
			a = b;
		if (t == 0 || t == 1)
			b = a;
		long key = (long) Math.min(a, b) * m_saved.getNumVertices() + Math.max(a, b);
		Integer i = index.get(key);
		if (i != null)
			return i;
		PdVector p = new PdVector(), va = m_saved.getVertex(a), vb = m_saved.getVertex(b);
		for (int k = 0; k < 3; k++)
			p.setEntry(k, va.getEntry(k) + t * (vb.getEntry(k) - va.getEntry(k)));
		if (a == b)
			p.setName(va.getName());
		index.put(key, vertices.size());
		vertices.add(p);
		return vertices.size() - 1;
	}
}
