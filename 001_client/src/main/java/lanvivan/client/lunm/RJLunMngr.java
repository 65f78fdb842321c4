package lanvivan.client.lunm; public class RJLunMngr {}
