// Stand-in for JavaView's jvx.geom.PwModel, written from this project's calls.
package jvx.geom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/** Modeling of an element set whose faces are oriented outward: truncate, punch and stellate. */
public class PwModel extends PwWorkshop {
	protected boolean m_enabledModeling;
	protected int m_modelingType;

	public void setEnabledModeling(boolean flag) {
		m_enabledModeling = flag;
	}

	public void setModelingType(int type) {
		m_modelingType = type;
	}

	/**
	 * Cuts every vertex off at fraction t of each of its edges; each n-gon becomes the 2n-gon through
	 * its cut points. With fill, the cut points round each vertex close into a new face.
	 */
	public void truncate(PgElementSet g, double t, boolean fill) {
		List<PdVector> vertices = new ArrayList<>();
		Map<Long, Integer> cut = new HashMap<>();
		List<PiVector> elements = new ArrayList<>();
		// For each vertex, the corner edges of the faces round it: cut point to next cut point.
		List<Map<Integer, Integer>> corners = new ArrayList<>();
		for (int i = 0; i < g.getNumVertices(); i++)
			corners.add(new HashMap<>());
		for (int e = 0; e < g.getNumElements(); e++) {
			PiVector element = g.getElement(e);
			int n = element.getSize();
			PiVector polygon = new PiVector(2 * n);
			for (int j = 0; j < n; j++) {
				int prev = element.getEntry((j + n - 1) % n), v = element.getEntry(j), next = element.getEntry((j + 1) % n);
				polygon.setEntry(2 * j, cutPoint(g, v, next, t, vertices, cut));
				polygon.setEntry(2 * j + 1, cutPoint(g, next, v, t, vertices, cut));
				corners.get(v).put(cutPoint(g, v, next, t, vertices, cut), cutPoint(g, v, prev, t, vertices, cut));
			}
			elements.add(polygon);
		}
		if (fill)
			for (Map<Integer, Integer> corner : corners) {
				if (corner.isEmpty())
					continue;
				int start = corner.keySet().iterator().next();
				List<Integer> cap = new ArrayList<>();
				for (Integer p = start; p != null && (cap.isEmpty() || p != start) && cap.size() < corner.size(); p = corner.get(p))
					cap.add(p);
				PiVector face = new PiVector(cap.size());
				for (int j = 0; j < cap.size(); j++)
					face.setEntry(j, cap.get(j));
				elements.add(face);
			}
		g.setGeometry(vertices.toArray(new PdVector[0]), elements.toArray(new PiVector[0]));
		// At t = 0.5 the two cut points of an edge coincide.
		PwCleanMesh.identifyVertices(g, 1e-9);
	}

	/** The point at fraction t from vertex a towards vertex b, made once. */
	private static int cutPoint(PgElementSet g, int a, int b, double t, List<PdVector> vertices, Map<Long, Integer> cut) {
		return cut.computeIfAbsent((long) a * g.getNumVertices() + b, key -> {
			vertices.add(combine(g.getVertex(a), 1 - t, g.getVertex(b), t));
			return vertices.size() - 1;
		});
	}

	/** Every face gets a hole, the face shrunk about its centroid by p, and becomes the quads between rim and hole. */
	public void punch(PgElementSet g, double p) {
		List<PdVector> vertices = copyVertices(g);
		List<PiVector> elements = new ArrayList<>();
		for (int e = 0; e < g.getNumElements(); e++) {
			PiVector element = g.getElement(e);
			int n = element.getSize(), first = vertices.size();
			PdVector centroid = centroid(g, element);
			for (int j = 0; j < n; j++)
				vertices.add(combine(centroid, 1 - p, g.getVertex(element.getEntry(j)), p));
			for (int j = 0; j < n; j++) {
				PiVector quad = new PiVector(4);
				quad.setEntry(0, element.getEntry(j));
				quad.setEntry(1, element.getEntry((j + 1) % n));
				quad.setEntry(2, first + (j + 1) % n);
				quad.setEntry(3, first + j);
				elements.add(quad);
			}
		}
		g.setGeometry(vertices.toArray(new PdVector[0]), elements.toArray(new PiVector[0]));
	}

	/** Every face becomes triangles to an apex at its centroid + h times its unit outward normal. */
	public void stellate(PgElementSet g, double h) {
		List<PdVector> vertices = copyVertices(g);
		List<PiVector> elements = new ArrayList<>();
		for (int e = 0; e < g.getNumElements(); e++) {
			PiVector element = g.getElement(e);
			int n = element.getSize();
			vertices.add(combine(centroid(g, element), 1, normal(g, element), h));
			for (int j = 0; j < n; j++) {
				PiVector triangle = new PiVector(3);
				triangle.setEntry(0, element.getEntry(j));
				triangle.setEntry(1, element.getEntry((j + 1) % n));
				triangle.setEntry(2, vertices.size() - 1);
				elements.add(triangle);
			}
		}
		g.setGeometry(vertices.toArray(new PdVector[0]), elements.toArray(new PiVector[0]));
	}

	private static List<PdVector> copyVertices(PgElementSet g) {
		List<PdVector> vertices = new ArrayList<>();
		for (int i = 0; i < g.getNumVertices(); i++)
			vertices.add(combine(g.getVertex(i), 1, new PdVector(), 0));
		return vertices;
	}

	private static PdVector centroid(PgElementSet g, PiVector element) {
		PdVector c = new PdVector();
		for (int j = 0; j < element.getSize(); j++)
			c.add(g.getVertex(element.getEntry(j)));
		c.multScalar(1.0 / element.getSize());
		return c;
	}

	/** s a + t b, a new vector. */
	private static PdVector combine(PdVector a, double s, PdVector b, double t) {
		PdVector c = new PdVector(a.getEntry(0), a.getEntry(1), a.getEntry(2)), d = new PdVector(b.getEntry(0), b.getEntry(1), b.getEntry(2));
		c.multScalar(s);
		d.multScalar(t);
		c.add(d);
		return c;
	}
}
