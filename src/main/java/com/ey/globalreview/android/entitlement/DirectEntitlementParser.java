package com.ey.globalreview.android.entitlement;

import com.ey.globalreview.android.utils.BaseXmlParser;
import com.google.common.escape.Escaper;
import com.google.common.xml.XmlEscapers;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for the responses from the direct entitlement web service.
 */
@Singleton
public class DirectEntitlementParser extends BaseXmlParser {

    @Inject
    DirectEntitlementParser() {
        super();
    }

    /**
     * Create an XML payload string for the user's credentials.
     * @param emailAddress user's email address
     * @param password user's password
     * @return Returns the credentials in XML format:
     *      &lt;credentials&gt;
     *          &lt;emailAddress&gt;&lt;/emailAddress&gt;
     *          &lt;password&gt;&lt;/password&gt;
     *      &lt;/credentials&gt;
     */
    public String createCredentialsPayload(String emailAddress, String password) throws DirectEntitlementParserException
    {
        Escaper escaper = XmlEscapers.xmlContentEscaper();

        if (emailAddress == null) {
            emailAddress = "";
        }

        if (password == null) {
            password = "";
        }

        return String.format((Locale) null, "<credentials><emailAddress>%s</emailAddress><password>%s</password></credentials>", escaper.escape(emailAddress), escaper.escape(password));
    }

    /**
     * Parse the XML stream and return the DirectEntitlementResponse from the response.
     * @param xmlStream The XML stream to parse.
     * @return Returns a DirectEntitlementResponse containing all the information parsed from the stream.
     * @throws DirectEntitlementParserException thrown when the XML stream cannot be read or parsed.
     */
    public DirectEntitlementResponse parseSignInResponse(InputStream xmlStream)  throws DirectEntitlementParserException
    {
        DirectEntitlementResponse response = new DirectEntitlementResponse();

        if (xmlStream != null) {
            try {
                XmlPullParser parser = this.createParser(xmlStream);

                int tag;
                while ((tag = parser.next()) != XmlPullParser.END_TAG && tag != XmlPullParser.END_DOCUMENT) {
                    if (tag == XmlPullParser.START_TAG) {
                        String name = parser.getName();
                        if(name.equals("result")){
                            response.httpResponseCode = Integer.parseInt(parser.getAttributeValue(null, "httpResponseCode"));
                            response.errorCode = parser.getAttributeValue(null, "errorCode");
                        } else{
                            if(name.equals("authToken")) {
                                response.token = readXmlTextNoFail(parser);
                            } else {
                                skipTag(parser);
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new DirectEntitlementParserException(e);
            } catch (XmlPullParserException e) {
                throw new DirectEntitlementParserException(e);
            } catch (NumberFormatException nfe) {
                throw new DirectEntitlementParserException(nfe);
            } finally {
                //Close the stream
                if (xmlStream != null) {
                    try {
                        xmlStream.close();
                    } catch (Exception e) {
                        //Do nothing
                    }
                }
            }
        }
        return response;
    }

}
