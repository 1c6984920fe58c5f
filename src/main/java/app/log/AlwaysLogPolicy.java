package app.log;

public final class AlwaysLogPolicy extends j.p.a.b {

    public AlwaysLogPolicy(j.p.a.d_2 backendPrinter) {
        super(backendPrinter);
    }

    /**
     * Accepts every priority and tag, so all lines reach the backend printer.
     */
    @Override
    public boolean a(int level, String tag) {
        return true;
    }

}
