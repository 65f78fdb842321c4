package lanvivan.client.ua.com; public class RJUADefPanel {}
