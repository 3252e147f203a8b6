// Small stand-in for the patchca captcha library, written for this project.
package org.patchca.color;

import java.awt.Color;

/** Supplies colours for captcha glyphs and decorations; {@code x} is a position hint (e.g. character index). */
public interface ColorFactory {

    Color getColor(int x);
}
