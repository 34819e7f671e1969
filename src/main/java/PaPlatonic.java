import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import jv.viewer.PvDisplay;

/**
 * Starts PjPlatonic in a window: args[0] is the idiom (0 Portuguese, 1 English), args[1] the
 * name of the solid in that idiom, e.g. 1 "The Cube" or 0 "O Cubo".
 */
public class PaPlatonic {

public static void main(String[] args){
	int idiom = Integer.parseInt(args[0]);
	PjPlatonic project = new PjPlatonic(idiom, args[1]);
	PvDisplay display = new PvDisplay();
	project.setDisplay(display);
	display.addPickListener(project);

	Frame frame = new Frame(args[1]);
	frame.add(display, BorderLayout.CENTER);
	Panel east = new Panel(new BorderLayout());
	east.add(project.newInspector("_IP"), BorderLayout.NORTH);
	frame.add(east, BorderLayout.EAST);
	frame.addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			System.exit(0);
		}
	});
	frame.pack();
	frame.setVisible(true);
	project.start();
}
}
