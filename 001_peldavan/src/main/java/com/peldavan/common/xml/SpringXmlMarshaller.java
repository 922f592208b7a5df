/*
 * Converts objects to and from XML strings in two ways. The instance methods delegate to an
 * injected Spring OXM marshaller and unmarshaller, which must be set before use. The static
 * methods build a new JAXB context from a package name on each call. The static unmarshal path
 * reads through a StAX reader with DTD and external entity support turned off.
 */
package com.peldavan.common.xml;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.stream.XMLInputFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;

public class SpringXmlMarshaller {
    private Marshaller marshaller;
    private Unmarshaller unmarshaller;

	public Marshaller getMarshaller() {
		return marshaller;
	}

	public void setMarshaller(Marshaller marshaller) {
		this.marshaller = marshaller;
	}

	public Unmarshaller getUnmarshaller() {
		return unmarshaller;
	}

	public void setUnmarshaller(Unmarshaller unmarshaller) {
		this.unmarshaller = unmarshaller;
	}

    public String marshallToString(Object body) throws Exception {
        StringWriter w = new StringWriter();

        // Writes into an in-memory StringWriter, so the whole document is held as one String.
        getMarshaller().marshal(body, new StreamResult(w));
        return(w.toString());
    }

    public Object marshallFromString(String body) throws Exception {
        return(getUnmarshaller().unmarshal(new StreamSource(new StringReader(body))));
    }

    public static String marshallToStringNoValidation(String packageStructure, Object body)
        throws Exception {
        // The JAXB context path may be a colon-separated list of package names; a new context is
        // created on every call.
        javax.xml.bind.Marshaller bindmarshaller = JAXBContext.newInstance(packageStructure).createMarshaller();

        StringWriter w = new StringWriter();

        bindmarshaller.marshal(body, new StreamResult(w));
        return(w.toString());
    }

    public static Object marshallFromStringNoValidation(String packageStructure, String xmlString)
        throws Exception {
        // DTDs and external entities are not resolved
        XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        return(JAXBContext.newInstance(packageStructure).createUnmarshaller().unmarshal(inputFactory.createXMLStreamReader(new StringReader(xmlString))));
    }


}
