package lanvivan.client.lunm.data; public class RJLunPortElement extends RJLunElement {}
