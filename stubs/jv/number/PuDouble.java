// Stand-in for JavaView's jv.number.PuDouble, written from this project's calls.
package jv.number;

import jv.object.PsObject;
import jv.object.PsUpdateIf;

/**
 * A double value within bounds, shown by its inspector PuDouble_IP as a slider. Moving the slider
 * sets the value and hands this number on to its parent; setValue alone sends no event.
 */
public class PuDouble extends PsObject {
	protected double m_defMin, m_defMax, m_defLineIncr, m_defBlockIncr, m_defValue;
	protected double m_min, m_max, m_value;
	protected boolean m_enabled = true;
	protected boolean m_enabledConfigButton;

	public PuDouble(String name, PsUpdateIf parent) {
		m_name = name;
		setParent(parent);
	}

	public void setDefBounds(double min, double max, double lineIncr, double blockIncr) {
		m_defMin = min;
		m_defMax = max;
		m_defLineIncr = lineIncr;
		m_defBlockIncr = blockIncr;
	}

	public void setDefValue(double value) {
		m_defValue = value;
	}

	/** Bounds and value from the defaults. */
	public void init() {
		setBounds(m_defMin, m_defMax);
		setValue(m_defValue);
	}

	public double getValue() {
		return m_value;
	}

	public double getMin() {
		return m_min;
	}

	public double getMax() {
		return m_max;
	}

	public boolean isEnabled() {
		return m_enabled;
	}

	public void setBounds(double min, double max) {
		m_min = min;
		m_max = max;
		showInInspector();
	}

	public void setValue(double value) {
		m_value = value;
		showInInspector();
	}

	public void setEnabled(boolean flag) {
		m_enabled = flag;
		showInInspector();
	}

	/** No configuration button is shown; the flag is only kept. */
	public void setEnabledConfigButton(boolean flag) {
		m_enabledConfigButton = flag;
	}

	public void setName(String name) {
		super.setName(name);
		showInInspector();
	}

	protected void showInInspector() {
		if (m_inspector != null)
			m_inspector.update(this);
	}
}
