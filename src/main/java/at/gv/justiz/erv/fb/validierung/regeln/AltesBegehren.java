package at.gv.justiz.erv.fb.validierung.regeln;

/**
 * Ergebnis von RuleUtils.isAltesBegehrenValide: ob ein Inhalt nach dem alten Schema vorhanden und valide ist.
 */
public class AltesBegehren
{
    /**
     * Both flags start false. A content that is not allowed makes isAltesBegehrenValide throw
     * SAXException instead of setting a flag.
     */
    private boolean alteVersionVorhanden;
    private boolean alteVersionvalide;

    public boolean isAlteVersionVorhanden()
    {
        return alteVersionVorhanden;
    }

    public void setAlteVersionVorhanden(boolean alteVersionVorhanden)
    {
        this.alteVersionVorhanden = alteVersionVorhanden;
    }

    public boolean isAlteVersionvalide()
    {
        return alteVersionvalide;
    }

    public void setAlteVersionvalide(boolean alteVersionvalide)
    {
        this.alteVersionvalide = alteVersionvalide;
    }
}
