// Stand-in for JavaView's jv.number.PuInteger, written from this project's calls.
package jv.number;

import jv.object.PsUpdateIf;

/** A PuDouble whose value is always a whole number; its inspector is PuInteger_IP. */
public class PuInteger extends PuDouble {
	public PuInteger(String name, PsUpdateIf parent) {
		super(name, parent);
	}

	public void setValue(double value) {
		super.setValue(Math.round(value));
	}
}
