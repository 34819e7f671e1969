// Stand-in for JavaView's jv.geom.PgPolygon, written from this project's calls.
package jv.geom;

import java.awt.Color;

/** A line through its vertices, optionally with an arrow head at its end. */
public class PgPolygon extends PgPointSet {
	public Color m_globalEdgeColor = Color.BLACK;
	public boolean m_showPolygonEndArrow;

	public PgPolygon(int dim) {
		super(dim);
	}

	public void setGlobalEdgeColor(Color color) {
		m_globalEdgeColor = color;
	}

	public void showPolygonEndArrow(boolean flag) {
		m_showPolygonEndArrow = flag;
	}
}
