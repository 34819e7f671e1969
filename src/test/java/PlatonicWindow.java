import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import jv.geom.PgPointSet;
import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/** A window opened by PaPlatonic.main as a user starts it, and what a user does in it. */
class PlatonicWindow implements AutoCloseable {
	static final double EPS = 1e-6, H = 5 / Math.sqrt(3);
	final Frame frame;
	final PjPlatonic_IP ip;
	final PjPlatonic project;
	final PvDisplay display;

	PlatonicWindow(int idiom, String name) {
		PaPlatonic.main(new String[] {String.valueOf(idiom), name});
		Frame opened = null;
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && f.getTitle().equals(name))
				opened = f;
		frame = opened;
		ip = all(frame, PjPlatonic_IP.class).get(0);
		display = all(frame, PvDisplay.class).get(0);
		project = ip.m_pjPlatonic;
	}

	static <T> List<T> all(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(all((Container) c, type));
		}
		return found;
	}

	static void onEventThread(Runnable action) {
		try {
			EventQueue.invokeAndWait(action);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the checkbox: its state flips and its listeners get the event. */
	void click(Checkbox box) {
		onEventThread(() -> {
			box.setState(!box.getState());
			box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
					box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		});
	}

	/** Moves the slider of the number, shown in holder, to the value. */
	void slide(PuDouble number, Panel holder, double value) {
		Scrollbar slider = all(holder, Scrollbar.class).get(0);
		int tick = (int) Math.round((value - number.getMin()) / (number.getMax() - number.getMin()) * 1000);
		onEventThread(() -> {
			slider.setValue(tick);
			slider.dispatchEvent(new AdjustmentEvent(slider, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, tick));
		});
	}

	/** A mouse press (MOUSE_PRESSED) or drag (MOUSE_DRAGGED) where the point shows on the display, with Shift held or not. */
	void mouse(int id, PdVector point, boolean shift) {
		onEventThread(() -> {
			Point p = display.toScreen(point);
			display.dispatchEvent(new MouseEvent(display, id, 0, shift ? InputEvent.SHIFT_DOWN_MASK : 0, p.x, p.y, 1, false, MouseEvent.BUTTON1));
		});
	}

	/** Whether, once the display has painted, every vertex of the set shows inside it. */
	boolean showsWhole(PgPointSet set) {
		boolean[] inside = {true};
		onEventThread(() -> {
			display.paint(display.getGraphics());
			for (int i = 0; i < set.getNumVertices(); i++)
				inside[0] &= display.contains(display.toScreen(set.getVertex(i)));
		});
		return inside[0];
	}

	boolean shows(Object geometry) {
		return display.getGeometries().contains(geometry);
	}

	/** The largest value of a x + b y + c z over the vertices of the set, and the smallest. */
	static double[] range(PgPointSet set, double a, double b, double c) {
		double[] r = {Double.MAX_VALUE, -Double.MAX_VALUE};
		for (int i = 0; i < set.getNumVertices(); i++) {
			PdVector v = set.getVertex(i);
			double f = a * v.getEntry(0) + b * v.getEntry(1) + c * v.getEntry(2);
			r[0] = Math.min(r[0], f);
			r[1] = Math.max(r[1], f);
		}
		return r;
	}

	public void close() {
		onEventThread(frame::dispose);
	}
}
