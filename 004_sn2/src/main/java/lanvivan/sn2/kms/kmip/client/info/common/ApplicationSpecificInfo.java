package lanvivan.sn2.kms.kmip.client.info.common;

/** The KMIP Application Specific Information attribute (namespace and data); the client reads none. */
public class ApplicationSpecificInfo {
}
