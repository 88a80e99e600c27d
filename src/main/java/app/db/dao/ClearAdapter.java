package app.db.dao;

import q0.z_2;

/**
 * kind picks the backing owner: 0 a p.a_2 whose b array holds two slots per index, other kinds a
 * p.b_2 with one slot per index. The same kind also picks the SQL in o().
 */
public final class ClearAdapter extends i.d_2 {
    public final int kind;
    public final Object owner;

    public ClearAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public ClearAdapter(Object owner, z_2 database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void e() {
        switch (this.kind) {
            case 0:
                ((p.a_2) this.owner).clear();
                break;
            default:
                ((p.b_2) this.owner).clear();
                break;
        }
    }

    @Override
    public Object f(int index, int offset) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Index i occupies b[2i] and b[2i+1], so index 3 with offset 1 reads b[7].
                return ((p.a_2) owner).b[(index << 1) + offset];
            default:
                // offset is ignored because each index has a single slot.
                return ((p.b_2) owner).b[index];
        }
    }

    @Override
    public p.a_2 g() {
        switch (this.kind) {
            case 0:
                return (p.a_2) this.owner;
            default:
                // Only kind 0 supports g and m; the others throw.
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public int h() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((p.a_2) owner).c;
            default:
                return ((p.b_2) owner).c;
        }
    }

    @Override
    public int i(Object key) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((p.a_2) owner).e(key);
            default:
                return ((p.b_2) owner).indexOf(key);
        }
    }

    @Override
    public int j(Object value) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                return ((p.a_2) owner).g(value);
            default:
                return ((p.b_2) owner).indexOf(value);
        }
    }

    @Override
    public void k(Object key, Object value) {
        switch (this.kind) {
            case 0:
                ((p.a_2) this.owner).put(key, value);
                break;
            default:
                ((p.b_2) this.owner).add(key);
                break;
        }
    }

    @Override
    public void l(int index) {
        switch (this.kind) {
            case 0:
                ((p.a_2) this.owner).i(index);
                break;
            default:
                ((p.b_2) this.owner).j(index);
                break;
        }
    }

    @Override
    public Object m(int index, Object value) {
        switch (this.kind) {
            case 0:
                p.j_2 map = (p.a_2) this.owner;
                // Odd slot of the pair: index 2 writes b[5] and returns what was there before.
                int valueIndex = (index << 1) + 1;
                Object[] entries = map.b;
                Object previous = entries[valueIndex];
                entries[valueIndex] = value;
                return previous;
            default:
                throw new UnsupportedOperationException("not a map");
        }
    }

    @Override
    public String o() {
        switch (this.kind) {
            case 0:
                // kind 0 deletes every species row and takes no parameter. Kinds 1 and 2 take an
                // id at parameter 1.
                return "DELETE FROM species";
            case 1:
                return "DELETE FROM wood WHERE id = ?";
            default:
                return "DELETE FROM tree WHERE id = ?";
        }
    }
}
