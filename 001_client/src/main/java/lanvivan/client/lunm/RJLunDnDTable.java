package lanvivan.client.lunm; public class RJLunDnDTable {}
