package lanvivan.sn2.controller.com.model.event;

public interface SJctrObjectSetListener {
}
