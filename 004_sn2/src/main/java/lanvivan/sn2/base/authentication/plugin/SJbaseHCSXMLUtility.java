/*
 * Converts between JAXB model objects and XML streams. java2Xml writes an object as UTF-8 XML, and
 * xml2Java reads XML back into an instance of the given class through a StAX reader. Each call
 * builds a new JAXBContext for the class.
 */
package lanvivan.sn2.base.authentication.plugin;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

/**
 * HCS認証ライブラリ(XMLとモデルデータの変換)
 *
 */
public class SJbaseHCSXMLUtility {

	/**
	 * This encoding applies only to writing. On reading, the stream reader takes the encoding from
	 * the XML itself.
	 */
	private final static String ENCODE = "UTF-8";

	private SJbaseHCSXMLUtility() {
	}

	/**
	 * モデルデータをXMLに変換
	 *
	 * @param classObject
	 * @param outputStream
	 * @throws Exception
	 */
	public static void java2Xml(Object classObject, OutputStream outputStream) throws Exception {
		// The context comes from the object's runtime class, so that class must be bindable by
		// JAXB, typically as a root element.
		JAXBContext context = JAXBContext.newInstance(classObject.getClass());
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_ENCODING, ENCODE);
		// The stream is written but not closed, because the caller owns it.
		marshaller.marshal(classObject, outputStream);
	}

	/**
	 * XMLをモデルデータに変換
	 *
	 * @param inputStream
	 * @param classObject
	 * @return モデルデータ
	 * @throws Exception
	 */
	public static Object xml2Java(InputStream inputStream, Class<?> classObject) throws Exception {
		JAXBContext context = JAXBContext.newInstance(classObject);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		// DTDと外部エンティティを無効にして読み込む
		XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
		xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(inputStream);
		// The root element must map to a type that the context knows. The caller casts the result,
		// and the input stream is left open.
		return unmarshaller.unmarshal(xmlReader);
	}
}
