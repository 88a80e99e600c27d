package app.measure;

/**
 * Exception handler that only logs. All kinds make the same call, so kind does not change the
 * behaviour.
 */
public final class NoopErrorHandler extends Y1.a_2 implements p2.x_2 {
    public final int kind;

    public NoopErrorHandler(int kind) {
        super(p2.w_2.a);
        this.kind = kind;
    }

    @Override
    public  void d(Y1.j_2 context, Throwable throwable) {
        switch (kind) {
            case 0:
                B2.a_2.a.getClass();
                i1.b_2.e();
                return;
            case 1:
                B2.a_2.a.getClass();
                i1.b_2.e();
                return;
            default:
                B2.a_2.a.getClass();
                i1.b_2.e();
        }
    }
}
