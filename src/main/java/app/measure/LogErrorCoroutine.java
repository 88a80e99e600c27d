package app.measure;

/**
 * Three-argument suspend lambda. It takes the throwable as its second argument and writes a log
 * entry.
 */
public final class LogErrorCoroutine extends a2.i_2 implements f2.q_2 {
    public Throwable error;

    public LogErrorCoroutine(int i, Y1.e_2 completion) {
        super(i, completion);
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
                            // A new instance is built for each call, so the error field is never
                            // shared between invocations.
                            LogErrorCoroutine coroutine = new LogErrorCoroutine(3, (Y1.e_2) obj3);
                            coroutine.error = (Throwable) obj2;
                            V1.k_2 unit = V1.k_2.a;
                            coroutine.invokeSuspend(unit);
                            return unit;
                        }

    @Override
    public final Object invokeSuspend(Object obj) {
                            A.l_2.c2(obj);
                            Throwable th = this.error;
                            th.getMessage();
                            i1.b_2 logger = B2.a_2.a;
                            logger.getClass();
                            Object[] args = new Object[0];
                            i1.b_2.g(args);
                            return V1.k_2.a;
                        }
}
