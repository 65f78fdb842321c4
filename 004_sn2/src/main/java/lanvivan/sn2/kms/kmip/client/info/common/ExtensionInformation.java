package lanvivan.sn2.kms.kmip.client.info.common;

/** A KMIP Extension Information item; the client reads none. */
public class ExtensionInformation {
}
