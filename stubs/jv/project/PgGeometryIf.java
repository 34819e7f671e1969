// Stand-in for JavaView's jv.project.PgGeometryIf, written from this project's calls.
package jv.project;

import jv.object.PsUpdateIf;

/** The type that display and project take for a geometry. */
public interface PgGeometryIf extends PsUpdateIf {
	void setParent(PsUpdateIf parent);
}
