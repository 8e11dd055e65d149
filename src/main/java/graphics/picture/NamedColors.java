/*
 * Maps lower-case color names to 24-bit RGB ints in a static table filled once when the class is
 * loaded. colorOf lower-cases the requested name and looks it up, so matching ignores case. Values
 * carry no alpha byte. A caller needing an Android ARGB color must OR in an alpha such as
 * 0xff000000. Without one, the color is fully transparent when drawn.
 */
package graphics.picture;

import java.util.HashMap;
import java.util.Locale;

/**
 * Contains the mapping of names to RGB values of the most common
 * named colors, including those defined in CSS-3.
 * 
 *
 */
public class NamedColors
{
   /**
    * Every key is stored in lower case; colorOf depends on this, since it lower-cases only the
    * query.
    */
   public static HashMap<String, Integer> namedColors;
   
   /**
    * Lower-cases with Locale.US so the result does not depend on the device language, e.g. "Navy"
    * becomes "navy" and yields 0x000080. An unknown name returns null. A null name throws
    * NullPointerException from toLowerCase.
    */
   public static Integer colorOf(String name)
   {
      return namedColors.get(name.toLowerCase(Locale.US));
   }
   
   /**
    * Runs once when the class is first used, so the map is filled before any colorOf call can read
    * it.
    */
   static
   {
      namedColors = new HashMap<String, Integer>();

      // Entries are listed alphabetically; each value is 0xRRGGBB, e.g. 0xF0F8FF is red F0, green
      // F8, blue FF.
      namedColors.put("aliceblue", 0xF0F8FF);
      namedColors.put("antiquewhite", 0xFAEBD7);
      namedColors.put("aqua", 0x00FFFF);
      namedColors.put("aquamarine", 0x7FFFD4);
      namedColors.put("azure", 0xF0FFFF);
      namedColors.put("beige", 0xF5F5DC);
      namedColors.put("bisque", 0xFFE4C4);
      // Black maps to 0, so callers must test the lookup for null, not zero, to detect an unknown
      // name.
      namedColors.put("black", 0x000000);
      namedColors.put("blanchedalmond", 0xFFEBCD);
      namedColors.put("blue", 0x0000FF);
      namedColors.put("blueviolet", 0x8A2BE2);
      namedColors.put("brown", 0xA52A2A);
      namedColors.put("burlywood", 0xDEB887);
      namedColors.put("cadetblue", 0x5F9EA0);
      namedColors.put("chartreuse", 0x7FFF00);
      namedColors.put("chocolate", 0xD2691E);
      namedColors.put("coral", 0xFF7F50);
      namedColors.put("cornflowerblue", 0x6495ED);
      namedColors.put("cornsilk", 0xFFF8DC);
      namedColors.put("crimson", 0xDC143C);
      // Same value as aqua; the two names are separate keys, so neither entry replaces the other.
      namedColors.put("cyan", 0x00FFFF);
      namedColors.put("darkblue", 0x00008B);
      namedColors.put("darkcyan", 0x008B8B);
      namedColors.put("darkgoldenrod", 0xB8860B);
      // The gray and grey spellings are both stored with identical values, here and for the other
      // gray shades below.
      namedColors.put("darkgray", 0xA9A9A9);
      namedColors.put("darkgreen", 0x006400);
      namedColors.put("darkgrey", 0xA9A9A9);
      namedColors.put("darkkhaki", 0xBDB76B);
      namedColors.put("darkmagenta", 0x8B008B);
      namedColors.put("darkolivegreen", 0x556B2F);
      namedColors.put("darkorange", 0xFF8C00);
      namedColors.put("darkorchid", 0x9932CC);
      namedColors.put("darkred", 0x8B0000);
      namedColors.put("darksalmon", 0xE9967A);
      namedColors.put("darkseagreen", 0x8FBC8F);
      namedColors.put("darkslateblue", 0x483D8B);
      namedColors.put("darkslategray", 0x2F4F4F);
      namedColors.put("darkslategrey", 0x2F4F4F);
      namedColors.put("darkturquoise", 0x00CED1);
      namedColors.put("darkviolet", 0x9400D3);
      namedColors.put("deeppink", 0xFF1493);
      namedColors.put("deepskyblue", 0x00BFFF);
      namedColors.put("dimgray", 0x696969);
      namedColors.put("dimgrey", 0x696969);
      namedColors.put("dodgerblue", 0x1E90FF);
      namedColors.put("firebrick", 0xB22222);
      namedColors.put("floralwhite", 0xFFFAF0);
      namedColors.put("forestgreen", 0x228B22);
      // Shares 0xFF00FF with magenta, added further down under its own key.
      namedColors.put("fuchsia", 0xFF00FF);
      namedColors.put("gainsboro", 0xDCDCDC);
      namedColors.put("ghostwhite", 0xF8F8FF);
      namedColors.put("gold", 0xFFD700);
      namedColors.put("goldenrod", 0xDAA520);
      namedColors.put("gray", 0x808080);
      namedColors.put("green", 0x008000);
      namedColors.put("greenyellow", 0xADFF2F);
      namedColors.put("grey", 0x808080);
      namedColors.put("honeydew", 0xF0FFF0);
      namedColors.put("hotpink", 0xFF69B4);
      namedColors.put("indianred", 0xCD5C5C);
      namedColors.put("indigo", 0x4B0082);
      namedColors.put("ivory", 0xFFFFF0);
      namedColors.put("khaki", 0xF0E68C);
      namedColors.put("lavender", 0xE6E6FA);
      namedColors.put("lavenderblush", 0xFFF0F5);
      namedColors.put("lawngreen", 0x7CFC00);
      namedColors.put("lemonchiffon", 0xFFFACD);
      namedColors.put("lightblue", 0xADD8E6);
      namedColors.put("lightcoral", 0xF08080);
      namedColors.put("lightcyan", 0xE0FFFF);
      namedColors.put("lightgoldenrodyellow", 0xFAFAD2);
      namedColors.put("lightgray", 0xD3D3D3);
      namedColors.put("lightgreen", 0x90EE90);
      namedColors.put("lightgrey", 0xD3D3D3);
      namedColors.put("lightpink", 0xFFB6C1);
      namedColors.put("lightsalmon", 0xFFA07A);
      namedColors.put("lightseagreen", 0x20B2AA);
      namedColors.put("lightskyblue", 0x87CEFA);
      namedColors.put("lightslategray", 0x778899);
      namedColors.put("lightslategrey", 0x778899);
      namedColors.put("lightsteelblue", 0xB0C4DE);
      namedColors.put("lightyellow", 0xFFFFE0);
      namedColors.put("lime", 0x00FF00);
      namedColors.put("limegreen", 0x32CD32);
      namedColors.put("linen", 0xFAF0E6);
      // Duplicate value of fuchsia, kept so either name resolves.
      namedColors.put("magenta", 0xFF00FF);
      namedColors.put("maroon", 0x800000);
      namedColors.put("mediumaquamarine", 0x66CDAA);
      namedColors.put("mediumblue", 0x0000CD);
      namedColors.put("mediumorchid", 0xBA55D3);
      namedColors.put("mediumpurple", 0x9370DB);
      namedColors.put("mediumseagreen", 0x3CB371);
      namedColors.put("mediumslateblue", 0x7B68EE);
      namedColors.put("mediumspringgreen", 0x00FA9A);
      namedColors.put("mediumturquoise", 0x48D1CC);
      namedColors.put("mediumvioletred", 0xC71585);
      namedColors.put("midnightblue", 0x191970);
      namedColors.put("mintcream", 0xF5FFFA);
      namedColors.put("mistyrose", 0xFFE4E1);
      namedColors.put("moccasin", 0xFFE4B5);
      namedColors.put("navajowhite", 0xFFDEAD);
      namedColors.put("navy", 0x000080);
      namedColors.put("oldlace", 0xFDF5E6);
      namedColors.put("olive", 0x808000);
      namedColors.put("olivedrab", 0x6B8E23);
      namedColors.put("orange", 0xFFA500);
      namedColors.put("orangered", 0xFF4500);
      namedColors.put("orchid", 0xDA70D6);
      namedColors.put("palegoldenrod", 0xEEE8AA);
      namedColors.put("palegreen", 0x98FB98);
      namedColors.put("paleturquoise", 0xAFEEEE);
      namedColors.put("palevioletred", 0xDB7093);
      namedColors.put("papayawhip", 0xFFEFD5);
      namedColors.put("peachpuff", 0xFFDAB9);
      namedColors.put("peru", 0xCD853F);
      namedColors.put("pink", 0xFFC0CB);
      namedColors.put("plum", 0xDDA0DD);
      namedColors.put("powderblue", 0xB0E0E6);
      namedColors.put("purple", 0x800080);
      namedColors.put("red", 0xFF0000);
      namedColors.put("rosybrown", 0xBC8F8F);
      namedColors.put("royalblue", 0x4169E1);
      namedColors.put("saddlebrown", 0x8B4513);
      namedColors.put("salmon", 0xFA8072);
      namedColors.put("sandybrown", 0xF4A460);
      namedColors.put("seagreen", 0x2E8B57);
      namedColors.put("seashell", 0xFFF5EE);
      namedColors.put("sienna", 0xA0522D);
      namedColors.put("silver", 0xC0C0C0);
      namedColors.put("skyblue", 0x87CEEB);
      namedColors.put("slateblue", 0x6A5ACD);
      namedColors.put("slategray", 0x708090);
      namedColors.put("slategrey", 0x708090);
      namedColors.put("snow", 0xFFFAFA);
      namedColors.put("springgreen", 0x00FF7F);
      namedColors.put("steelblue", 0x4682B4);
      namedColors.put("tan", 0xD2B48C);
      namedColors.put("teal", 0x008080);
      namedColors.put("thistle", 0xD8BFD8);
      namedColors.put("tomato", 0xFF6347);
      namedColors.put("turquoise", 0x40E0D0);
      namedColors.put("violet", 0xEE82EE);
      namedColors.put("wheat", 0xF5DEB3);
      namedColors.put("white", 0xFFFFFF);
      namedColors.put("whitesmoke", 0xF5F5F5);
      namedColors.put("yellow", 0xFFFF00);
      namedColors.put("yellowgreen", 0x9ACD32);
   }
   

}
