// Stand-in for JavaView's jv.objectGui.PsTabPanel, written from this project's calls.
package jv.objectGui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.GridLayout;
import java.awt.Panel;

/** One tab button per panel above a card layout; the first panel shows first. */
public class PsTabPanel extends Panel {
	protected Panel m_buttons = new Panel(new GridLayout(1, 0));
	protected CardLayout m_cardLayout = new CardLayout();
	protected Panel m_cards = new Panel(m_cardLayout);

	public PsTabPanel() {
		super(new BorderLayout());
		add(m_buttons, BorderLayout.NORTH);
		add(m_cards, BorderLayout.CENTER);
	}

	public void addPanel(String title, Panel panel) {
		Button button = new Button(title);
		button.addActionListener(e -> m_cardLayout.show(m_cards, title));
		m_buttons.add(button);
		Panel card = new Panel(new BorderLayout());
		card.add(panel, BorderLayout.NORTH);
		m_cards.add(card, title);
	}
}
