// Stand-in for JavaView's jvx.geom.PwUnfold, written from this project's calls.
package jvx.geom;

import java.util.ArrayDeque;
import java.util.Deque;

import jv.project.PvDisplayIf;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/**
 * Unfolds the saved element set along a breadth-first spanning tree of its faces from the fixed
 * element: every face gets its own vertices and is turned outward about the edge it shares with
 * its parent, by a fraction of the angle that lays it into the parent's plane.
 */
public class PwUnfold extends PwWorkshop {
	protected boolean m_enabledFixingElement;
	protected int m_fixedElement;
	protected PvDisplayIf m_display;

	public void setEnabledFixingElement(boolean flag) {
		m_enabledFixingElement = flag;
	}

	public void setFixedElement(int element) {
		m_fixedElement = element;
	}

	public void setDisplay(PvDisplayIf display) {
		m_display = display;
	}

	/** t = 0 gives the closed solid, t = 1 the flat net in the plane of the fixed element. */
	public void flatten(double t) {
		PiVector[] neighbours = m_saved.getNeighbours();
		int numElements = m_saved.getNumElements();
		// Face e is moved by x -> rotation[e] x + translation[e]; the fixed element stays.
		double[][] rotation = new double[numElements][], translation = new double[numElements][3];
		for (int e = 0; e < numElements; e++)
			rotation[e] = rotationMatrix(new PdVector(), 0);
		boolean[] placed = new boolean[numElements];
		placed[m_fixedElement] = true;
		Deque<Integer> queue = new ArrayDeque<>();
		queue.add(m_fixedElement);
		while (!queue.isEmpty()) {
			int parent = queue.poll();
			PiVector element = m_saved.getElement(parent);
			for (int j = 0; j < element.getSize(); j++) {
				int child = neighbours[parent].getEntry(j);
				if (child < 0 || placed[child])
					continue;
				placed[child] = true;
				PdVector childNormal = normal(m_saved, m_saved.getElement(child)), parentNormal = normal(m_saved, element);
				PdVector axis = PdVector.crossNew(childNormal, parentNormal);
				double angle = t * Math.toRadians(PdVector.angle(childNormal, parentNormal));
				axis.normalize();
				double[] turn = rotationMatrix(axis, angle), a = coordinates(m_saved.getVertex(element.getEntry(j)));
				// child(x) = parent(turn (x - a) + a)
				rotation[child] = multiply(rotation[parent], turn);
				double[] shift = apply(rotation[parent], subtract(a, apply(turn, a)));
				for (int k = 0; k < 3; k++)
					translation[child][k] = shift[k] + translation[parent][k];
				queue.add(child);
			}
		}
		int numVertices = 0;
		for (int e = 0; e < numElements; e++)
			numVertices += m_saved.getElement(e).getSize();
		PdVector[] vertices = new PdVector[numVertices];
		PiVector[] elements = new PiVector[numElements];
		for (int e = 0, next = 0; e < numElements; e++) {
			PiVector element = m_saved.getElement(e);
			elements[e] = new PiVector(element.getSize());
			for (int j = 0; j < element.getSize(); j++, next++) {
				PdVector v = m_saved.getVertex(element.getEntry(j));
				double[] x = apply(rotation[e], coordinates(v));
				for (int k = 0; k < 3; k++)
					x[k] += translation[e][k];
				vertices[next] = new PdVector(x[0], x[1], x[2]);
				vertices[next].setName(v.getName());
				elements[e].setEntry(j, next);
			}
		}
		m_geom.setGeometry(vertices, elements);
		if (m_display != null)
			m_display.update(m_geom);
	}

	/** Rotation by angle about the unit axis (a zero axis gives none), row by row. */
	private static double[] rotationMatrix(PdVector axis, double angle) {
		double c = Math.cos(angle), s = Math.sin(angle), x = axis.getEntry(0), y = axis.getEntry(1), z = axis.getEntry(2);
		if (x == 0 && y == 0 && z == 0)
			c = 1;
		return new double[] {
			c + x * x * (1 - c), x * y * (1 - c) - z * s, x * z * (1 - c) + y * s,
			y * x * (1 - c) + z * s, c + y * y * (1 - c), y * z * (1 - c) - x * s,
			z * x * (1 - c) - y * s, z * y * (1 - c) + x * s, c + z * z * (1 - c)};
	}

	private static double[] multiply(double[] m, double[] n) {
		double[] p = new double[9];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				for (int k = 0; k < 3; k++)
					p[3 * i + j] += m[3 * i + k] * n[3 * k + j];
		return p;
	}

	private static double[] apply(double[] m, double[] x) {
		double[] y = new double[3];
		for (int i = 0; i < 3; i++)
			for (int k = 0; k < 3; k++)
				y[i] += m[3 * i + k] * x[k];
		return y;
	}

	private static double[] subtract(double[] a, double[] b) {
		return new double[] {a[0] - b[0], a[1] - b[1], a[2] - b[2]};
	}

	private static double[] coordinates(PdVector v) {
		return new double[] {v.getEntry(0), v.getEntry(1), v.getEntry(2)};
	}
}
