package lanvivan.sn2.model.connector.kind;

public class SJmoGetRscUtilLun implements lanvivan.sn2.model.connector.inf.SJmoGetKind_IF {
}
