// Stand-in for androidx.sqlite.SQLiteStatement under the renamed name SqlPreparedStatement: the
// first commit's SqliteStatement interface over the real statement, each call handed on.
package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class SqlPreparedStatement implements SqliteStatement {
    public final SQLiteStatement statement;

    public SqlPreparedStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public void bindText(int index, String value) {
        statement.bindText(index, value);
    }

    @Override
    public boolean step() {
        return statement.step();
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    @Override
    public int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    @Override
    public long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public String getText(int index) {
        return statement.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public void reset() {
        statement.reset();
    }

    @Override
    public void close() {
        statement.close();
    }
}
