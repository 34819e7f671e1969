// Stand-in for JavaView's jv.object.PsPanel, written from this project's calls.
package jv.object;

import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

/** Panel whose components are stacked top to bottom, with an optional bold title. */
public class PsPanel extends Panel implements PsUpdateIf {
	protected PsUpdateIf m_parent;
	protected Label m_title;

	public PsPanel() {
		setLayout(new GridBagLayout());
	}

	/** Each component added without constraints goes into a new row; all but checkboxes take the width. */
	protected void addImpl(Component comp, Object constraints, int index) {
		if (constraints == null && getLayout() instanceof GridBagLayout) {
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = GridBagConstraints.RELATIVE;
			c.weightx = 1.0;
			c.fill = comp instanceof Checkbox ? GridBagConstraints.NONE : GridBagConstraints.HORIZONTAL;
			c.anchor = GridBagConstraints.NORTHWEST;
			constraints = c;
		}
		super.addImpl(comp, constraints, index);
	}

	public void addTitle(String title) {
		m_title = new Label(title);
		m_title.setFont(new Font("Dialog", Font.BOLD, 14));
		add(m_title);
	}

	public void setTitle(String title) {
		if (m_title != null)
			m_title.setText(title);
	}

	/** A horizontal separator of the given thickness. */
	public void addLine(int thickness) {
		Canvas line = new Canvas();
		line.setBackground(Color.GRAY);
		line.setPreferredSize(new Dimension(1, thickness));
		add(line);
	}

	public void setParent(PsUpdateIf parent) {
		m_parent = parent;
	}

	public boolean update(Object event) {
		return false;
	}
}
