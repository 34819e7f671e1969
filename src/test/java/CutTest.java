/*
 * Drives the Cut tab through PlatonicWindow as a user would, by clicking its checkboxes, moving
 * the translation slider and sending mouse or direct picks, then measures the cube and the cut
 * plane. Each test opens its own window in try-with-resources, so the frame is disposed even when
 * an assertion fails. Positions are checked with PlatonicWindow.range, which projects every vertex
 * onto a direction (a, b, c). assertCut gathers the shared expectation: the kept part spans min to
 * max along the plane normal, and every cut-plane vertex sits at level.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import jv.project.PvPickEvent;
import jv.vecmath.PdVector;

/** The Cut tab. */
class CutTest {
	/**
	 * H is the half edge of the cube inscribed in the sphere of radius 5, as H·√3 = 5, so its
	 * vertices are (±H, ±H, ±H).
	 */
	static final double H = PlatonicWindow.H, EPS = PlatonicWindow.EPS;

	/**
	 * One click on the enable box starts cutting with its defaults: the plane through the centre
	 * with normal z, and part 1 kept.
	 */
	static PlatonicWindow cubeCut() {
		PlatonicWindow w = new PlatonicWindow(1, "The Cube");
		w.click(w.ip.enableCutPlaneCB);
		return w;
	}

	/** Asserts that the solid spans a x + b y + c z from min to max, and the cut plane lies at level. */
	static void assertCut(PlatonicWindow w, double a, double b, double c, double min, double max, double level) {
		// For the plane both the minimum and the maximum must equal level, since a flat plane
		// normal to (a, b, c) projects to one value. With a unit (a, b, c) these values are
		// distances along the normal.
		double[] solid = PlatonicWindow.range(w.project.platonic, a, b, c), plane = PlatonicWindow.range(w.project.cutplane, a, b, c);
		assertEquals(min, solid[0], EPS);
		assertEquals(max, solid[1], EPS);
		assertEquals(level, plane[0], EPS);
		assertEquals(level, plane[1], EPS);
	}

	@Test
	void enablingCutKeepsPart1BelowThePlaneThroughTheCentre() {
		try (PlatonicWindow w = cubeCut()) {
			PjPlatonic p = w.project;
			// With normal (0, 0, 1), part 1 is the half at or below z = 0.
			assertCut(w, 0, 0, 1, -H, 0, 0);
			assertEquals(8, p.platonic.getNumVertices());
			// The half cube has 4 bottom and 4 cut vertices, and 5 faces (the bottom and the four
			// halved sides), so no face closes the cut.
			assertEquals(5, p.platonic.getNumElements());
			assertTrue(w.shows(p.cutplane) && w.shows(p.picked_point) && w.shows(p.circumsphere));
			// Cutting shows the circumsphere fully transparent, unlike the 0.9 it gets from its
			// own checkbox.
			assertEquals(1.0, p.circumsphere.m_transparency);
			assertEquals("e", p.picked_point.getVertex(1).getName());
			assertTrue(w.ip.viewCutPlaneCB.isEnabled() && w.ip.negPartCB.isEnabled() && w.ip.posPartCB.isEnabled());
			assertTrue(p.translation_factor.isEnabled());
			assertFalse(p.platonic.m_showVertexLabels);
		}
	}

	@Test
	void showCutPlaneRemovesAndAddsThePlane() {
		try (PlatonicWindow w = cubeCut()) {
			w.click(w.ip.viewCutPlaneCB);
			assertFalse(w.shows(w.project.cutplane));
			w.click(w.ip.viewCutPlaneCB);
			assertTrue(w.shows(w.project.cutplane));
		}
	}

	@Test
	void part2KeepsTheUpperPartPart1TheLowerAndTheCheckedOneStaysChecked() {
		try (PlatonicWindow w = cubeCut()) {
			w.click(w.ip.posPartCB);
			assertFalse(w.ip.negPartCB.getState());
			assertCut(w, 0, 0, 1, 0, H, 0);
			w.click(w.ip.posPartCB);
			assertTrue(w.ip.posPartCB.getState());
			w.click(w.ip.negPartCB);
			assertFalse(w.ip.posPartCB.getState());
			assertCut(w, 0, 0, 1, -H, 0, 0);
			w.click(w.ip.negPartCB);
			assertTrue(w.ip.negPartCB.getState());
		}
	}

	@Test
	void translationSliderMovesThePlaneAndTheCutAlongTheNormal() {
		try (PlatonicWindow w = cubeCut()) {
			// A slide to 2 moves the plane to z = 2, so the lower part grows to span -H to 2.
			w.slide(w.project.translation_factor, w.ip.m_tPanel, 2);
			assertEquals(2, w.project.translation_factor.getValue(), EPS);
			assertCut(w, 0, 0, 1, -H, 2, 2);
		}
	}

	@Test
	void pressAndDragOnTheSphereTurnThePlaneToThePickedPoint() {
		try (PlatonicWindow w = cubeCut()) {
			// The press with Shift lands at the screen point of (5, 0, 0). The picked point e goes
			// on the radius-5 sphere, and the 0.5 and 0.3 tolerances absorb the pixel rounding of
			// the pick.
			w.mouse(MouseEvent.MOUSE_PRESSED, new PdVector(5, 0, 0), true);
			PdVector e = w.project.picked_point.getVertex(1);
			assertEquals(5, VisualizeTest.distance(e, new PdVector()), EPS);
			assertTrue(VisualizeTest.distance(e, new PdVector(5, 0, 0)) < 0.5, "e near (5,0,0)");
			double[] x = PlatonicWindow.range(w.project.platonic, 1, 0, 0);
			// The kept part lies on the side away from e: with e near +x it spans x from -H to
			// about 0.
			assertEquals(-H, x[0], EPS);
			assertTrue(Math.abs(x[1]) < 0.3, "cut at x = 0");
			w.mouse(MouseEvent.MOUSE_DRAGGED, new PdVector(0, -5, 0), true);
			assertTrue(VisualizeTest.distance(w.project.picked_point.getVertex(1), new PdVector(0, -5, 0)) < 0.5, "e near (0,-5,0)");
			double[] y = PlatonicWindow.range(w.project.platonic, 0, 1, 0);
			// After dragging e to -y, the kept part is y from about 0 to H, the side away from e
			// again.
			assertTrue(Math.abs(y[0]) < 0.3, "cut at y = 0");
			assertEquals(H, y[1], EPS);
		}
	}

	@Test
	void disablingCutRestoresTheSolidAndDisablesTheSliderAlsoWithTheCircumsphereShown() {
		try (PlatonicWindow w = new PlatonicWindow(1, "The Cube")) {
			PjPlatonic p = w.project;
			// The circumsphere is shown by the user first, so turning the cut off must leave it
			// shown while it removes the plane and the point.
			w.click(w.ip.viewCircumsphereCB);
			w.click(w.ip.enableCutPlaneCB);
			w.click(w.ip.enableCutPlaneCB);
			assertEquals(8, p.platonic.getNumVertices());
			assertEquals(6, p.platonic.getNumElements());
			assertEquals("A", p.platonic.getVertex(0).getName());
			assertTrue(p.platonic.m_showVertexLabels);
			assertFalse(w.shows(p.cutplane) || w.shows(p.picked_point));
			assertTrue(w.shows(p.circumsphere));
			assertFalse(p.translation_factor.isEnabled());
			assertFalse(w.ip.viewCutPlaneCB.isEnabled() || w.ip.posPartCB.isEnabled() || w.ip.negPartCB.isEnabled());
		}
	}

	@Test
	void aTiltedPickGivesThePlaneNormalToIt() {
		try (PlatonicWindow w = cubeCut()) {
			// (3, 0, 4) already has length 5, so e equals it and the normal is (0.6, 0, 0.8). The
			// lowest corner (-H, ·, -H) gives 0.6·(-H) + 0.8·(-H) = -1.4H.
			w.project.pickInitial(new PvPickEvent(new PdVector(3, 0, 4)));
			assertEquals(0, VisualizeTest.distance(w.project.picked_point.getVertex(1), new PdVector(3, 0, 4)), EPS);
			assertCut(w, 0.6, 0, 0.8, -1.4 * H, 0, 0);
		}
	}

	@Test
	void aPickAtTheCentreTakesTheFallbackPoint() {
		try (PlatonicWindow w = cubeCut()) {
			// The centre gives no direction, so e takes the fallback (0, c, c) with c = 5√0.5,
			// which has length 5.
			w.project.pickInitial(new PvPickEvent(new PdVector(0, 0, 0)));
			double c = 5 * Math.sqrt(0.5);
			assertEquals(0, VisualizeTest.distance(w.project.picked_point.getVertex(1), new PdVector(0, c, c)), EPS);
			double r = Math.sqrt(0.5);
			// The normal is (0, r, r) with r = √0.5, and the corner with y = z = -H gives -2rH.
			assertCut(w, 0, r, r, -2 * r * H, 0, 0);
		}
	}
}
