// Stand-in for JavaView's jv.number.PuInteger_IP, written from this project's calls.
package jv.number;

/** Inspector of a PuInteger: the slider of PuDouble_IP, whose values the number rounds. */
public class PuInteger_IP extends PuDouble_IP {
}
