package app.measure;

import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;

/**
 * Coroutine body that deletes one measure by id. It uses the tree DAO or the wood DAO, depending
 * on the app type.
 */
public final class DeleteMeasureCoroutine extends a2.i_2 implements f2.p_2 {
    public final MeasureViewModel viewModel;
    public final long id;

    public DeleteMeasureCoroutine(MeasureViewModel viewModel, long id, Y1.e_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Y1.e_2 create(Object value, Y1.e_2 completion) {
                        return new DeleteMeasureCoroutine(viewModel, id, completion);
                    }

    @Override
    public final Object invoke(Object p1, Object p2) {
                        // Runs the body straight away and returns Unit. invokeSuspend never
                        // returns the suspended marker, so there is nothing to wait for.
                        DeleteMeasureCoroutine coroutine = (DeleteMeasureCoroutine) this.create((p2.y_2) p1, (Y1.e_2) p2);
                        V1.k_2 unit = V1.k_2.a;
                        coroutine.invokeSuspend(unit);
                        return unit;
                    }

    @Override
    public final Object invokeSuspend(Object result) {
                        A.l_2.c2(result);
                        MeasureViewModel viewModel = this.viewModel;
                        // appType is read when the body runs, not when the coroutine is created.
                        // It picks which DAO and table receive the delete.
                        boolean standing = viewModel.appType.isStanding();
                        long measureId = this.id;
                        // Standing trees and felled wood are kept in different tables.
                        if (standing) {
                            TreeDao dao = viewModel.treeDao;
                            q0.z_2 db = dao.__db;
                            db.b();
                            i.d_2 statementHolder = dao.__preparedStmtOfDelete;
                            t0.g_2 statement = statementHolder.c();
                            statement.q(1, measureId);
                            // The inner finally runs whether or not the statement throws. The
                            // outer finally always returns the statement to statementHolder
                            // through t, even if the inner block throws.
                            try {
                                db.c();
                                try {
                                    statement.i();
                                    db.l();
                                } finally {
                                    db.j();
                                }
                            } finally {
                                statementHolder.t(statement);
                            }
                        } else {
                            // The wood DAO comes from the view model field named measureStarter.
                            WoodDaoImpl dao = viewModel.measureStarter;
                            q0.z_2 db = dao.__db;
                            db.b();
                            i.d_2 statementHolder = dao.__preparedStmtOfDelete;
                            t0.g_2 statement = statementHolder.c();
                            statement.q(1, measureId);
                            // This block has the same structure as the standing branch, so any
                            // change to one branch should be made to the other.
                            try {
                                db.c();
                                try {
                                    statement.i();
                                    db.l();
                                } finally {
                                    db.j();
                                }
                            } finally {
                                statementHolder.t(statement);
                            }
                        }
                        return V1.k_2.a;
                    }
}
