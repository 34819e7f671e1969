// Stand-in for JavaView's jv.project.PjProject, written from this project's calls.
package jv.project;

import jv.object.PsObject;

/** A project: its geometries go to the display it is given. */
public class PjProject extends PsObject {
	protected PvDisplayIf m_display;

	/** Does not call init(): the subclass decides when. */
	public PjProject(String name) {
		setName(name);
	}

	public void setDisplay(PvDisplayIf display) {
		m_display = display;
	}

	public PvDisplayIf getDisplay() {
		return m_display;
	}

	public void start() {
	}

	public void addGeometry(PgGeometryIf geom) {
		m_display.addGeometry(geom);
	}

	public void removeGeometry(PgGeometryIf geom) {
		m_display.removeGeometry(geom);
	}

	public void selectGeometry(PgGeometryIf geom) {
		m_display.selectGeometry(geom);
	}

	/** Repaints the display. */
	public boolean update(Object event) {
		if (m_display != null)
			m_display.update(this);
		return true;
	}
}
