// Stand-in for JavaView's jv.number.PuDouble_IP, written from this project's calls.
package jv.number;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/** Inspector of a PuDouble: its name, a slider over its bounds, and its value. */
public class PuDouble_IP extends PsPanel implements AdjustmentListener {
	/** Slider positions between the bounds. */
	protected static final int TICKS = 1000;
	protected PuDouble m_number;
	protected Label m_nameLabel = new Label();
	protected Label m_valueLabel = new Label("", Label.RIGHT);
	protected Scrollbar m_slider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, TICKS + 1);

	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_number = (PuDouble) parent;
		Panel row = new Panel(new BorderLayout());
		row.add(m_nameLabel, BorderLayout.WEST);
		row.add(m_valueLabel, BorderLayout.CENTER);
		add(row);
		m_slider.setBlockIncrement(TICKS / 10);
		m_slider.addAdjustmentListener(this);
		add(m_slider);
		update(m_number);
	}

	/** Shows the number's name, bounds, value and enabled state. */
	public boolean update(Object event) {
		double range = m_number.getMax() - m_number.getMin();
		int tick = range == 0 ? 0 : (int) Math.round((m_number.getValue() - m_number.getMin()) / range * TICKS);
		m_slider.setValue(tick);
		m_slider.setEnabled(m_number.isEnabled());
		m_nameLabel.setText(m_number.getName());
		m_valueLabel.setText(String.valueOf((float) m_number.getValue()));
		return true;
	}

	/** Moving the slider sets the value and hands the number on to its parent. */
	public void adjustmentValueChanged(AdjustmentEvent e) {
		m_number.setValue(m_number.getMin() + (m_number.getMax() - m_number.getMin()) * e.getValue() / TICKS);
		m_number.update(m_number);
	}
}
