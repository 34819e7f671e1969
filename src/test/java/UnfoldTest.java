/*
 * Drives the Unfold tab: it enables unfolding, moves the level slider and checks face normals,
 * edge lengths and vertex positions of the solid as it opens. normal and assertEdgeLengths read
 * each face in its vertex order. Faces must stay rigid at every level while their angles change.
 * The last tests check that turning the tab off, or switching to another tab, gives back the
 * closed solid.
 */
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import jv.geom.PgElementSet;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

/** The Unfold tab. */
class UnfoldTest {
	static final double H = PlatonicWindow.H, EPS = PlatonicWindow.EPS;

	/**
	 * Sums v_j × v_{j+1} around the polygon, which is twice its vector area, and normalizes it.
	 * This gives the unit normal oriented by the vertex order, even for a face that does not
	 * contain the origin.
	 */
	static PdVector normal(PgElementSet g, int e) {
		PiVector element = g.getElement(e);
		PdVector n = new PdVector();
		for (int j = 0; j < element.getSize(); j++)
			n.add(PdVector.crossNew(g.getVertex(element.getEntry(j)), g.getVertex(element.getEntry((j + 1) % element.getSize()))));
		n.normalize();
		return n;
	}

	/**
	 * Checks every edge of every face, so a face that bends or stretches while it hinges fails.
	 */
	static void assertEdgeLengths(PgElementSet g, double length) {
		for (int e = 0; e < g.getNumElements(); e++) {
			PiVector element = g.getElement(e);
			for (int j = 0; j < element.getSize(); j++)
				assertEquals(length, VisualizeTest.distance(g.getVertex(element.getEntry(j)), g.getVertex(element.getEntry((j + 1) % element.getSize()))), EPS);
		}
	}

	@Test
	void enablingUnfoldKeepsTheSolidClosedAtLevel0() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			PgElementSet solid = w.project.platonic;
			w.click(w.ip.enableUnfoldCB);
			// Each of the 6 faces gets its own 4 vertices, but at level 0 they all stay on the
			// cube corners, which is why every coordinate is ±H.
			assertEquals(24, solid.getNumVertices());
			for (int i = 0; i < solid.getNumVertices(); i++) {
				PdVector v = solid.getVertex(i);
				for (int k = 0; k < 3; k++)
					assertEquals(H, Math.abs(v.getEntry(k)), EPS);
			}
			assertFalse(solid.m_showVertexLabels);
			assertTrue(w.project.flatten_level.isEnabled());
		}
	}

	@Test
	void levelSliderOpensTheCubeHalfWayAt50AndLaysItsNetFlatAt100() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			PgElementSet solid = w.project.platonic;
			w.click(w.ip.enableUnfoldCB);
			w.slide(w.project.flatten_level, w.ip.m_uPanel, 50);
			// Face 0 stays fixed facing z, while faces 1, 3, 4 and 5 have turned halfway from 90°
			// to 0°.
			assertEquals(0.0, PdVector.angle(normal(solid, 0), new PdVector(0, 0, 1)), EPS);
			for (int e : new int[] {1, 3, 4, 5})
				assertEquals(45.0, PdVector.angle(normal(solid, e), new PdVector(0, 0, 1)), EPS);
			assertEdgeLengths(solid, 2 * H);
			w.slide(w.project.flatten_level, w.ip.m_uPanel, 100);
			// At 100 every vertex lies at z = H, the plane of face 0, and every face normal is (0,
			// 0, 1).
			assertArrayEquals(new double[] {H, H}, PlatonicWindow.range(solid, 0, 0, 1), EPS);
			assertEdgeLengths(solid, 2 * H);
			for (int e = 0; e < 6; e++)
				assertEquals(0.0, PdVector.angle(normal(solid, e), new PdVector(0, 0, 1)), EPS);
		}
	}

	@Test
	void level100LaysTheDodecahedronNetFlatInThePlaneOfItsFixedFaceAndInsideTheDisplay() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Regular Dodecahedron")) {
			PgElementSet solid = w.project.platonic;
			// The normal, level and edge length are read before unfolding, from the closed
			// dodecahedron's face 0.
			PdVector n = normal(solid, 0);
			double level = PdVector.dot(n, solid.getVertex(solid.getElement(0).getEntry(0)));
			double edge = VisualizeTest.distance(solid.getVertex(solid.getElement(0).getEntry(0)), solid.getVertex(solid.getElement(0).getEntry(1)));
			w.click(w.ip.enableUnfoldCB);
			w.slide(w.project.flatten_level, w.ip.m_uPanel, 100);
			// All vertices must lie at the fixed face's level along its normal.
			assertArrayEquals(new double[] {level, level}, PlatonicWindow.range(solid, n.getEntry(0), n.getEntry(1), n.getEntry(2)), EPS);
			assertEdgeLengths(solid, edge);
			// showsWhole paints first, then tests every vertex's screen point, so the display must
			// fit the flat net.
			assertTrue(w.showsWhole(solid), "the whole net shows");
		}
	}

	@Test
	void disablingUnfoldGivesTheClosedSolidAndItsLabelsBack() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			w.click(w.ip.enableUnfoldCB);
			w.slide(w.project.flatten_level, w.ip.m_uPanel, 100);
			w.click(w.ip.enableUnfoldCB);
			assertEquals(8, w.project.platonic.getNumVertices());
			assertArrayEquals(new double[] {-H, H}, PlatonicWindow.range(w.project.platonic, 0, 0, 1), EPS);
			assertEquals("A", w.project.platonic.getVertex(0).getName());
			assertTrue(w.project.platonic.m_showVertexLabels);
			assertFalse(w.project.flatten_level.isEnabled());
		}
	}

	@Test
	void enablingCutOrModelWhileUnfoldingTearsUnfoldingDownFirst() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			w.click(w.ip.enableUnfoldCB);
			w.slide(w.project.flatten_level, w.ip.m_uPanel, 100);
			// Enabling the cut at level 100 tears down unfolding, and the cut then acts on the
			// closed cube.
			w.click(w.ip.enableCutPlaneCB);
			assertFalse(w.ip.enableUnfoldCB.getState() || w.project.flatten_level.isEnabled());
			CutTest.assertCut(w, 0, 0, 1, -H, 0, 0);
			w.click(w.ip.enableUnfoldCB);
			w.click(w.ip.enableModelCB);
			assertFalse(w.ip.enableUnfoldCB.getState() || w.project.flatten_level.isEnabled());
			// Modelling starts from the closed cube, not the flat net: the default punch gives 24
			// quads spanning -H to H.
			assertEquals(24, w.project.platonic.getNumElements());
			assertArrayEquals(new double[] {-H, H}, PlatonicWindow.range(w.project.platonic, 0, 0, 1), EPS);
		}
	}
}
