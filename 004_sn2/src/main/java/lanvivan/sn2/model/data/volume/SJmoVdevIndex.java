package lanvivan.sn2.model.data.volume;



public class SJmoVdevIndex extends SJmoPgIndex {

	private static final long serialVersionUID = 1L;
}
