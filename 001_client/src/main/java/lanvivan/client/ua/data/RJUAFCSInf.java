package lanvivan.client.ua.data; public class RJUAFCSInf {}
