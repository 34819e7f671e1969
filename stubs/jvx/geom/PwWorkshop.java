// Part of the JavaView stand-in, written from this project's calls: what PwClip, PwModel and
// PwUnfold share.
package jvx.geom;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/** Keeps the geometry it works on and a saved copy of it, which cancel() gives back. */
public class PwWorkshop {
	protected PgElementSet m_geom;
	protected PgElementSet m_saved;

	public void setGeometry(PgElementSet geom) {
		m_geom = geom;
		m_saved = new PgElementSet(3);
		m_saved.copy(geom);
	}

	public PgElementSet getSavedGeometry() {
		return m_saved;
	}

	public void cancel() {
		m_geom.copy(m_saved);
		m_geom.update(m_geom);
	}

	/** The unit normal of an element of g, by the sum of the cross products of its corners. */
	static PdVector normal(PgElementSet g, PiVector element) {
		PdVector normal = new PdVector();
		for (int j = 0; j < element.getSize(); j++)
			normal.add(PdVector.crossNew(g.getVertex(element.getEntry(j)), g.getVertex(element.getEntry((j + 1) % element.getSize()))));
		normal.normalize();
		return normal;
	}
}
