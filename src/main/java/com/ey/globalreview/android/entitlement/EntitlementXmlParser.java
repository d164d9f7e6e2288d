/*
 * Reads entitlement elements from a stream with the XmlPullParser that BaseXmlParser creates,
 * producing one Entitlement per element. The finally block closes the stream whether parsing
 * succeeds or fails.
 */
package com.ey.globalreview.android.entitlement;

import com.ey.globalreview.android.utils.BaseXmlParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for the entitlement lists of the entitlement web service:
 *      &lt;entitlements&gt;
 *          &lt;entitlement productId="" type="" subscriberId="" subscriberType=""/&gt;
 *      &lt;/entitlements&gt;
 */
@Singleton
public class EntitlementXmlParser extends BaseXmlParser {

    @Inject
    EntitlementXmlParser() {
        super();
    }

    public List<Entitlement> parseEntitlements(InputStream xmlStream) throws EntitlementParserException {
        List<Entitlement> entitlements = new ArrayList<Entitlement>();
        try {
            XmlPullParser parser = createParser(xmlStream);
            // Moves to the root element; its name is not checked.
            parser.nextTag();
            // Each start tag here is a direct child of the root, and the loop ends at the first
            // end tag. For example, two entitlement children give a list of two, and an empty root
            // gives an empty list.
            while (parser.nextTag() == XmlPullParser.START_TAG) {
                // Child elements with any other name add nothing but are still skipped.
                if (parser.getName().equals("entitlement")) {
                    Entitlement entitlement = new Entitlement();
                    // getAttributeValue returns null for a missing attribute, so any of these four
                    // fields can be null.
                    entitlement.productId = parser.getAttributeValue(null, "productId");
                    entitlement.type = parser.getAttributeValue(null, "type");
                    entitlement.subscriberId = parser.getAttributeValue(null, "subscriberId");
                    entitlement.subscriberType = parser.getAttributeValue(null, "subscriberType");
                    entitlements.add(entitlement);
                }
                // Runs for every child, matched or not, before the loop reads the next tag.
                skipTag(parser);
            }
        } catch (IOException | XmlPullParserException e) {
            throw new EntitlementParserException(e);
        } finally {
            try {
                // A failure to close is ignored, so it never replaces a parsed result or a parse
                // exception.
                xmlStream.close();
            } catch (IOException e) {
                // Nothing is lost: the list is read.
            }
        }
        return entitlements;
    }
}
