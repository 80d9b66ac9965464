package app.browser;

public final class AdHelper
{
}
