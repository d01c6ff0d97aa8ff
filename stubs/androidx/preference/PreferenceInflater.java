// Stand-in for androidx.preference.PreferenceInflater: builds the preferences of a preference XML.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

public final class PreferenceInflater {
    public static final String ANDROID = "http://schemas.android.com/apk/res/android";
    public final Context context;
    public final PreferenceManager manager;

    public PreferenceInflater(Context context, PreferenceManager manager) {
        this.context = context;
        this.manager = manager;
    }

    /** Adds the XML's preferences to root, or to the XML's own screen when root is null. */
    public PreferenceGroup inflate(XmlResourceParser parser, PreferenceGroup root) {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        try {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "PreferenceScreen":
                        if (root == null) {
                            root = new PreferenceScreen(context, attrs);
                        }
                        break;
                    case "SwitchPreference":
                        root.children.add(new SwitchPreference(context, attrs));
                        break;
                    case "ListPreference":
                        root.children.add(new ListPreference(context, attrs));
                        break;
                    // Unlike androidx, which builds whatever Preference class a tag names,
                    // including nested groups, this stub knows only these three tags and throws on
                    // any other.
                    default:
                        throw new InflateException("Unknown preference " + parser.getName());
                }
            }
        } catch (Exception e) {
            throw new InflateException(e);
        }
        return root;
    }

    /** An android: text attribute, resolving a string reference. */
    public static String text(Context context, AttributeSet attrs, String name) {
        int resId = attrs == null ? 0 : attrs.getAttributeResourceValue(ANDROID, name, 0);
        return resId != 0 ? context.getString(resId) : attrs == null ? null : attrs.getAttributeValue(ANDROID, name);
    }

    /** An android: array attribute. */
    public static CharSequence[] array(Context context, AttributeSet attrs, String name) {
        return context.getResources().getTextArray(attrs.getAttributeResourceValue(ANDROID, name, 0));
    }
}
