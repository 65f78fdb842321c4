package lanvivan.sn2.model.data;

public class SJmoThroughRmiData  {
}
