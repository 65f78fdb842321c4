package lanvivan.client.ua; public class RJUAGuidance {}
