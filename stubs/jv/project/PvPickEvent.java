// Stand-in for JavaView's jv.project.PvPickEvent, written from this project's calls.
package jv.project;

import jv.vecmath.PdVector;

/** A pick in a display: the picked point. */
public class PvPickEvent {
	protected PdVector m_vertex;

	public PvPickEvent(PdVector vertex) {
		m_vertex = vertex;
	}

	public PdVector getVertex() {
		return m_vertex;
	}
}
