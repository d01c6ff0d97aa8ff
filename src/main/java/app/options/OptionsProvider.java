package app.options;

/** Supplies a record configuration's options; RecordConfig only holds it. */
public interface OptionsProvider {
}
