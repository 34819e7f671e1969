// Stand-in for JavaView's jv.project.PvDisplayIf, written from this project's calls.
package jv.project;

import jv.object.PsUpdateIf;

/** A display showing geometries; update(Object) repaints it. */
public interface PvDisplayIf extends PsUpdateIf {
	void addGeometry(PgGeometryIf geom);

	void removeGeometry(PgGeometryIf geom);

	void selectGeometry(PgGeometryIf geom);

	void addPickListener(PvPickListenerIf listener);
}
