// Stand-in for JavaView's jvx.geom.PwCleanMesh, written from this project's calls.
package jvx.geom;

import java.util.ArrayList;
import java.util.List;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/** Cleaning of element sets. */
public class PwCleanMesh {
	/**
	 * Vertices closer than tol become one; elements are renumbered, dropping an index that repeats
	 * the one before it, and vertices no element uses are dropped.
	 */
	public static void identifyVertices(PgElementSet g, double tol) {
		int n = g.getNumVertices();
		int[] rep = new int[n];
		for (int i = 0; i < n; i++) {
			rep[i] = i;
			for (int j = 0; j < i; j++)
				if (rep[j] == j && distance(g.getVertex(i), g.getVertex(j)) < tol) {
					rep[i] = j;
					break;
				}
		}
		boolean[] used = new boolean[n];
		for (int e = 0; e < g.getNumElements(); e++)
			for (int j = 0; j < g.getElement(e).getSize(); j++)
				used[rep[g.getElement(e).getEntry(j)]] = true;
		int[] newIndex = new int[n];
		List<PdVector> vertices = new ArrayList<>();
		for (int i = 0; i < n; i++)
			if (used[i]) {
				newIndex[i] = vertices.size();
				vertices.add(g.getVertex(i));
			}
		PiVector[] elements = new PiVector[g.getNumElements()];
		for (int e = 0; e < elements.length; e++) {
			PiVector old = g.getElement(e);
			List<Integer> indices = new ArrayList<>();
			for (int j = 0; j < old.getSize(); j++) {
				int v = newIndex[rep[old.getEntry(j)]];
				if (indices.isEmpty() || indices.get(indices.size() - 1) != v)
					indices.add(v);
			}
			if (indices.size() > 1 && indices.get(0).equals(indices.get(indices.size() - 1)))
				indices.remove(indices.size() - 1);
			elements[e] = new PiVector(indices.size());
			for (int j = 0; j < indices.size(); j++)
				elements[e].setEntry(j, indices.get(j));
		}
		PdVector[] kept = new PdVector[vertices.size()];
		for (int i = 0; i < kept.length; i++) {
			PdVector v = vertices.get(i);
			kept[i] = new PdVector(v.getEntry(0), v.getEntry(1), v.getEntry(2));
			kept[i].setName(v.getName());
		}
		g.setGeometry(kept, elements);
	}

	private static double distance(PdVector a, PdVector b) {
		PdVector d = new PdVector(b.getEntry(0), b.getEntry(1), b.getEntry(2));
		d.multScalar(-1);
		d.add(a);
		return Math.sqrt(PdVector.dot(d, d));
	}
}
