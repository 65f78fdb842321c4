package lanvivan.sn2.model.connector;

public class SJmoGetDirect  {
}
