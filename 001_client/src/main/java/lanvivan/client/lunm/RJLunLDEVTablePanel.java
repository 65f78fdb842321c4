package lanvivan.client.lunm; public class RJLunLDEVTablePanel {}
