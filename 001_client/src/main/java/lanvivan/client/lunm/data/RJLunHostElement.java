package lanvivan.client.lunm.data; public class RJLunHostElement extends RJLunElement {}
