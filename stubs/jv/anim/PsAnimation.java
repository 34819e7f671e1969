// Stand-in for JavaView's jv.anim.PsAnimation, written from this project's calls: only a field's type.
package jv.anim;

public class PsAnimation {
}
