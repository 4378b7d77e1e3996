/*
 * Maps symbolic constants to keys of one resource bundle and turns those keys into localized text.
 * Each lookup calls ResourceBundle.getBundle with the fixed base name, for either the default
 * locale or a given one, and then reads the key from it. The varargs variants pass the text to
 * MessageFormat to fill placeholders such as {0}, but only when at least one argument is supplied.
 * No state is kept between calls; every lookup fetches the bundle again and relies on
 * ResourceBundle's own cache.
 */
package oracle.cloud.adapter.file.wizard.l10n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * API for i18n access.
 * 
 */
public class FileAdapterText {

    /**
     * Fully qualified base name passed to ResourceBundle.getBundle. The loader looks on the
     * classpath for a class or a .properties file with this name, trying locale variants such as a
     * _fr or _fr_CA suffix before the base file. Moving the bundle or renaming it needs a matching
     * change here, or every lookup throws MissingResourceException.
     */
    public static final String FILE_CLOUD_ADAPTER_BUNDLE = "oracle.cloud.adapter.file.wizard.l10n.FileAdapterBundle";

    /**
     * Each constant below holds a bundle key, not display text. The string must match a bundle
     * entry exactly, including case and dots, because ResourceBundle.getString does no loose
     * matching and throws MissingResourceException for an unknown key.
     */
    public static final String ADAPTER_TYPE = "file.adapter.type";

    /**
     * Wizard title and welcome-page keys. Changing a value here changes which entry every caller
     * shows, so edit the bundle at the same time.
     */
    public static final String WIZARD_TITLE_TEXT = "file.wizard.title.text";
    public static final String WELCOME_PAGE_BANNER_TITLE_TEXT =
        "file.welcome.page.banner.title.text";
    public static final String WELCOME_PAGE_WELCOME_TEXT =
        "file.welcome.page.welcome.text";

    /**
     * Keys for the inbound operations page. Field names and key strings are not always spelled
     * alike, so search the bundle by the key string, not by the field name.
     */
    public static final String INBOUND_OPERATIONS_PAGE_NAME =
        "file.inbound.operations.page.name";
    public static final String INBOUND_OPERATIONS_PAGE_BANNER_TITLE =
        "file.inbound.operations.page.banner.title";
    public static final String INBOUND_OPERATIONS_PAGE_WELCOME_TEXT =
        "file.inbound.operations.page.welcome.text";
    public static final String INBOUND_OPERATIONS_PAGE_PARAMETER_LABEL =
        "file.inbound.operations.page.parameter.label";
    public static final String INBOUND_OPERATIONS_PAGE_DIR_PATH_HINT_TEXT =
        "file.inbound.operations.page.dir.path.hint.text";
    public static final String INBOUND_OPERATIONS_PAGE_DIR_PATH_LABEL =
        "file.inbound.operations.page.dir.path.label";
    public static final String INBOUND_OPERATIONS_PAGE_DIR_PATH_DESC =
        "file.inbound.operations.page.dir.path.desc";
    public static final String INVOUND_OPERATIONS_PAGE_DIR_PATH_INFO =
        "file.inbound.operations.page.dir.path.info";
    public static final String INBOUND_OPERATIONS_PAGE_REJ_DIR_PATH_HINT_TEXT =
        "file.inbound.operations.page.rej.dir.path.hint.text";
    public static final String INBOUND_OPERATIONS_PAGE_REJ_DIR_PATH_LABEL =
        "file.inbound.operations.page.rej.dir.path.label";
    public static final String INVOUND_OPERATIONS_PAGE_REJ_DIR_PATH_INFO =
        "file.inbound.operations.page.rej.dir.path.info";
    public static final String INBOUND_OPERATIONS_PAGE_FILE_NAME_HINT_TEXT =
        "file.inbound.operations.page.file.name.hint.text";
    public static final String INBOUND_OPERATIONS_PAGE_FILE_NAME_PATTERN_LABEL =
        "file.inbound.operations.page.file.name.pattern.label";
    public static final String INBOUND_OPERATIONS_PAGE_FILE_NAME_PATTERN_DESC =
        "file.inbound.operations.page.file.name.pattern.desc";
    /**
     * This key ends in file.path.info rather than the file.name.pattern segment of its neighbours,
     * so the bundle entry must use that exact form.
     */
    public static final String INBOUND_OPERATIONS_PAGE_FILE_NAME_PATTERN_INFO =
        "file.inbound.operations.page.file.path.info";
    public static final String INBOUND_OPERATIONS_PAGE_PROCESSING_LABEL =
        "file.inbound.operations.page.processing.label";
    public static final String INBOUND_OPERATIONS_PAGE_MAX_FILE_LABEL =
        "file.inbound.operations.page.max.file.label";
    public static final String INBOUND_OPERATIONS_PAGE_MAX_FILE_DESC =
        "file.inbound.operations.page.max.file.desc";
    public static final String INBOUND_OPERATIONS_PAGE_CHUNK_SIZE_LABEL =
        "file.inbound.operations.page.chunk.size.label";
    public static final String INBOUND_OPERATIONS_PAGE_CHUNK_SIZE_DESC =
        "file.inbound.operations.page.chunk.size.desc";
    /**
     * These processing-delay and polling-frequency keys leave out the page segment used above. For
     * example, the key is file.inbound.operations.processing.delay.label rather than a
     * page.processing form.
     */
    public static final String INBOUND_OPERATIONS_PAGE_PROCESSING_DELAY_LABEL =
        "file.inbound.operations.processing.delay.label";
    public static final String INBOUND_OPERATIONS_PAGE_PROCESSING_DELAY_DESC =
        "file.inbound.operations.processing.delay.desc";
    public static final String INBOUND_OPERATIONS_PAGE_PROCESSIN_DELAY_UNIT =
        "file.inbound.operations.processing.delay.unit";
    public static final String INBOUND_OPERATIONS_PAGE_POLLING_FREQUENCY_LABEL =
        "file.inbound.operations.polling.frequency.label";
    public static final String INBOUND_OPERATIONS_PAGE_POLLING_FREQUENCY_DESC =
        "file.inbound.operations.polling.frequency.desc";
    public static final String INBOUND_OPERATIONS_PAGE_POLLING_FREQUENCY_UNIT =
        "file.inbound.operations.polling.frequency.unit";
    public static final String INBOUND_OPERATIONS_PAGE_DELETE_FILE_LABEL =
        "file.inbound.operations.delete.file.label";
    public static final String INBOUND_OPERATIONS_PAGE_DELETE_FILE_DESC =
        "file.inbound.operations.delete.file.desc";
    /**
     * Error-message keys use the singular segment operation, unlike the operations segment of the
     * nearby keys. A text fetched through the varargs getString may hold MessageFormat
     * placeholders such as {0}.
     */
    public static final String INBOUND_OPERATIONS_PAGE_MAX_FILE_ERROR_MESSAGE =
        "file.inbound.operation.page.max.file.error.message";
    public static final String INBOUND_OPERATIONS_PAGE_CHUNK_SIZE_ERROR_MESSAGE =
        "file.inbound.operation.page.chunk.size.error.message";
    public static final String INBOUND_OPERATIONS_PAGE_PROCESSING_DELAY_ERROR_MESSAGE =
        "file.inbound.operation.page.processing.delay.error.message";
    public static final String INBOUND_OPERATIONS_PAGE_POLLING_FREQUENCY_ERROR_MESSAGE =
        "file.inbound.operation.page.polling.frequency.error.message";

    /**
     * The label key and the info key are looked up separately, so each must exist on its own in
     * the bundle; a missing one throws only when it is requested.
     */
    public static final String INBOUND_OPERATIONS_PAGE_CLOUD_OPERATION_READ_RECURSIVE_FILE_LABEL =
        "file.inbound.operation.read.recursive.file.label";
    public static final String INBOUND_OPERATIONS_PAGE_CLOUD_OPERATION_READ_RECURSIVE_FILE_INFO =
        "file.inbound.operation.read.recursive.file.info";

    public static final String INBOUND_OPERATIONS_PAGE_DELETE_FILE_ERROR_LABEL =
        "file.inbound.operations.delete.file.error.label";
    public static final String INBOUND_OPERATIONS_PAGE_DELETE_FILE_ERROR_DESC =
        "file.inbound.operations.delete.file.error.desc";


    /**
     * Key in its own file.invoke namespace, separate from both the inbound and the outbound
     * groups.
     */
    public static final String INVOKE_OPERATIONS_PAGE_NAME =
        "file.invoke.operations.page.name";

    /**
     * Keys for the outbound operations page. From the directory keys onward they drop the page
     * segment, as in file.outbound.operations.dir.path.label.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_NAME =
        "file.outbound.operations.page.name";
    public static final String OUTBOUND_OPERATIONS_PAGE_BANNER_TITLE =
        "file.outbound.operations.page.banner.title";
    public static final String OUTBOUND_OPERATIONS_PAGE_WELCOME_TEXT =
        "file.outbound.operations.page.welcome.text";
    public static final String OUTBOUND_OPERATIONS_PAGE_PARAMETER_LABEL =
        "file.outbound.operations.page.parameter.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_OUTPUT_DIR_HINT_TEXT =
        "file.outbound.operations.page.output.dir.hint.text";
    public static final String OUTBOUND_OPERATIONS_PAGE_DIR_PATH_LABEL =
        "file.outbound.operations.dir.path.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_DIR_PATH_DESC =
        "file.outbound.operations.dir.path.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_DIR_PATH_INFO =
        "file.outbound.operations.dir.path.info";
    public static final String OUTBOUND_OPERATIONS_PAGE_FILE_TEXT_HINT =
        "file.outbound.operations.file.text.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_FILE_NAME_PATTERN_LABEL =
        "file.outbound.operations.file.name.pattern.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_FILE_NAME_PATTERN_DESC =
        "file.outbound.operations.file.name.pattern.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_FILE_NAME_PATTERN_INFO =
        "file.outbound.operations.file.name.pattern.info";
    public static final String OUTBOUND_OPERATIONS_PAGE_FILE_APPEND_LABEL =
        "file.outbound.operations.file.append.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_FILE_APPEND_DESC =
        "file.outbound.operations.file.append.desc";

    public static final String OUTBOUND_OPERATIONS_PAGE_LOGICAL_DIR_LABEL =
        "file.outbound.operations.logical.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_LOGICAL_DIR_DESC =
        "file.outbound.operations.logical.dir.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_LOGICAL_DIR_HINT_TEXT =
        "file.outbound.operations.logical.dir.hint.text";

    /**
     * Download inputs come as label, description and hint triples, each its own bundle entry.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_DOWNLOAD_INPUT_DIR_LABEL =
        "file.outbound.operations.download.input.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_DOWNLOAD_INPUT_DIR_DESC =
        "file.outbound.operations.download.input.dir.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_DOWNLOAD_INPUT_DIR_HINT =
        "file.outbound.operations.download.input.dir.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_DOWNLOAD_INPUT_FILE_NAME_LABEL =
        "file.outbound.operations.download.input.file.name.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_DOWNLOAD_INPUT_FILE_NAME_DESC =
        "file.outbound.operations.download.input.file.name.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_DOWNLOAD_INPUT_FILE_NAME_HINT =
        "file.outbound.operations.download.input.file.name.hint";


    /**
     * The list operation has separate hint, label and description keys for the input directory,
     * the include-files setting and the maximum file count.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_INPUT_DIR_HINT =
        "file.outbound.operations.list.input.dir.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_INPUT_DIR_LABEL =
        "file.outbound.operations.list.input.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_INPUT_DIR_DESC =
        "file.outbound.operations.list.input.dir.desc";

    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_INCLUDE_FILES_HINT =
        "file.outbound.operations.list.include.files.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_INCLUDE_FILES_LABEL =
        "file.outbound.operations.list.include.files.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_INCLUDE_FILES_DESC =
        "file.outbound.operations.list.include.files.desc";
        
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_MAX_FILES_HINT =
        "file.outbound.operations.list.max.files.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_MAX_FILES_LABEL =
        "file.outbound.operations.list.max.files.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_MAX_FILES_DESC =
        "file.outbound.operations.list.max.files.desc";
    
    /**
     * The minimum-age label and info pair here goes with the separate unit key
     * OPERATIONS_PAGE_CLOUD_OPERATION_MIN_AGE_UNIT, which sits at the end of the class.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_MIN_AGE_LABEL =
        "file.outbound.operations.list.min.age.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_MIN_AGE_INFO =
        "file.outbound.operations.list.min.age.info";
        
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_RECURSIVE_READ_LABEL_INFO =
        "file.outbound.operations.list.recursive.read.label.info";
    public static final String OUTBOUND_OPERATIONS_PAGE_LIST_RECURSIVE_READ_LABEL =
        "file.outbound.operations.list.recursive.read.label";

    /**
     * The sync-read, delete and move groups follow the same hint, label and description pattern,
     * split into directory and file keys.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_SYNC_READ_INPUT_DIR_HINT =
        "file.outbound.operations.sync.read.input.dir.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_SYNC_READ_INPUT_DIR_LABEL =
        "file.outbound.operations.sync.read.input.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_SYNC_READ_INPUT_DIR_DESC =
        "file.outbound.operations.sync.read.input.dir.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_SYNC_READ_INPUT_FILE_HINT =
        "file.outbound.operations.sync.read.input.file.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_SYNC_READ_INPUT_FILE_LABEL =
        "file.outbound.operations.sync.read.input.file.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_SYNC_READ_INPUT_FILE_DESC =
        "file.outbound.operations.sync.read.input.file.desc";


    public static final String OUTBOUND_OPERATIONS_PAGE_DELETE_INPUT_DIR_HINT =
        "file.outbound.operations.delete.input.dir.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_DELETE_INPUT_DIR_LABEL =
        "file.outbound.operations.delete.input.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_DeLETE_INPUT_DIR_DESC =
        "file.outbound.operations.delete.input.dir.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_DELETE_INPUT_FILE_HINT =
        "file.outbound.operations.delete.input.file.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_DELETE_INPUT_FILE_LABEL =
        "file.outbound.operations.delete.input.file.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_DeLETE_INPUT_FILE_DESC =
        "file.outbound.operations.delete.input.file.desc";


    /**
     * The move operation needs both input and target keys, giving four hint, label and description
     * triples, plus an overwrite label and description.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_INPUT_DIR_HINT =
        "file.outbound.operations.move.input.dir.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_INPUT_DIR_LABEL =
        "file.outbound.operations.move.input.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_INPUT_DIR_DESC =
        "file.outbound.operations.move.input.dir.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_INPUT_FILE_HINT =
        "file.outbound.operations.move.input.file.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_INPUT_FILE_LABEL =
        "file.outbound.operations.move.input.file.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_INPUT_FILE_DESC =
        "file.outbound.operations.move.input.file.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_TARGET_DIR_HINT =
        "file.outbound.operations.move.target.dir.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_TARGET_DIR_LABEL =
        "file.outbound.operations.move.target.dir.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_TARGET_DIR_DESC =
        "file.outbound.operations.move.target.dir.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_TARGET_FILE_HINT =
        "file.outbound.operations.move.target.file.hint";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_TARGET_FILE_LABEL =
        "file.outbound.operations.move.target.file.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_TARGET_FILE_DESC =
        "file.outbound.operations.move.target.file.desc";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_OVERWRITE_FILE_LABEL =
        "file.outbound.operations.move.overwrite.file.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_MOVE_OVERWRITE_FILE_DESC =
        "file.outbound.operations.move.overwrite.file.desc";

    /**
     * Keys for the operation names as text; each is a plain entry with no placeholders implied by
     * the code.
     */
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_LABEL =
            "file.outbound.operation.name.label";
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_READ_FILE =
            "file.outbound.operation.name.read.file";
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_WRITE_FILE =
            "file.outbound.operation.name.write.file";
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_LIST_FILE =
            "file.outbound.operation.name.list.file";
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_DOWNLOAD_FILE =
            "file.outbound.operation.name.download.file";
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_DELETE_FILE =
            "file.outbound.operation.name.delete.file";            
    public static final String OUTBOUND_OPERATIONS_PAGE_OPERATION_NAME_MOVE_FILE =
            "file.outbound.operation.name.move.file";


    /**
     * Keys for the outbound processing page, in the file.outbound.operation.processing namespace.
     */
    public static final String OUTBOUND_OPERATION_PROCESSING_PAGE_FILE_SIZE_LABEL =
            "file.outbound.operation.processing.file.size.label";

    public static final String OUTBOUND_OPERATION_PROCESSING_PAGE_WELCOME_TEXT =
        "file.outbound.operation.processing.welcome.text";
    public static final String OUTBOUND_OPERATION_PROCESSING_PAGE_PAGE_NAME =
        "file.outbound.operation.processing.page.name";

    public static final String OUTBOUND_OPERATION_PROCESSING_PAGE_HELP_BANNER_TITLE_TEXT =
        "file.outbound.operation.processing.help.banner.title.text";

    /**
     * Placeholder, name, description and welcome keys for the outbound welcome page, under
     * file.outbound.welcome.page.
     */
    public static final String OUTBOUND_WELCOME_PAGE_REFERENCE_PLACEHOLDER =
        "file.outbound.welcome.page.reference.placeholder";
    public static final String OUTBOUND_WELCOME_PAGE_REFERENCE_NAME =
        "file.outbound.welcome.page.reference.name";
    public static final String OUTBOUND_WELCOME_PAGE_REFERENCE_DESC =
        "file.outbound.welcome.page.reference.desc";
    public static final String OUTBOUND_WELCOME_PAGE_DESCRIPTION_PLACEHOLDER =
        "file.outbound.welcome.page.description.placeholder";
    public static final String OUTBOUND_WELCOME_PAGE_DESCRIPTION_LABEL =
        "file.outbound.welcome.page.description.label";
    public static final String OOUTBOUND_WELCOME_PAGE_DESCRIPTION_SHORT_DESC =
        "file.outbound.welcome.page.description.short.desc";
    public static final String OUTBOUND_WELCOME_PAGE_WELCOME_TEXT =
        "file.outbound.welcome.page.welcome.text";

    /**
     * Summary-page keys. Each label key is paired with a description key, except the
     * rejected-directory label, which has no description key of its own.
     */
    public static final String SUMMARY_PAGE_TITLE_TEXT =
        "file.summary.page.title.text";
    public static final String SUMMARY_PAGE_WELCOME_TEXT =
        "file.summary.page.welcome.text";
    public static final String SUMMARY_PAGE_ADAPTER_DESCRIPTION_LABEL =
        "file.summary.page.adapter.description.label";
    public static final String SUMMARY_PAGE_ADAPTER_DESCRIPTION_DESC =
        "file.summary.page.adapter.description.desc";
    public static final String SUMMARY_PAGE_SOURCE_DIR_LABEL =
        "file.summary.page.source.dir.label";
    public static final String SUMMARY_PAGE_SOURCE_DIR_DESC =
        "file.summary.page.source.dir.desc";
    public static final String SUMMARY_PAGE_DEST_DIR_LABEL =
        "file.summary.page.dest.dir.label";
    public static final String SUMMARY_PAGE_REJ_DIR_LABEL =
            "file.summary.page.rej.dir.label";
    public static final String SUMMARY_PAGE_DEST_DIR_DESC =
        "file.summary.page.dest.dir.desc";
    public static final String SUMMARY_PAGE_FILE_NAME_PATTERN_LABEL =
        "file.summary.page.file.name.pattern.label";
    public static final String SUMMARY_PAGE_FILE_NAME_PATTERN_DESC =
        "file.summary.page.file.name.pattern.desc";

    /**
     * Yes and no texts, each an ordinary entry read the same way as any other key.
     */
    public static final String SUMMARY_PAGE_YES_TEXT =
        "file.summary.page.yes.text";
    public static final String SUMMARY_PAGE_NO_TEXT =
        "file.summary.page.no.text";

    /**
     * This key starts with ftp. rather than the file. prefix that every other key in this class
     * uses, so the bundle must hold it under exactly that name.
     */
    public static final String SUMMARY_PAGE_APPEND_DESC =
        "ftp.summary.page.append.desc";

    /**
     * Unit key under file.operation, with no page or direction segment.
     */
    public static final String OPERATIONS_PAGE_CLOUD_OPERATION_MIN_AGE_UNIT=
        "file.operation.min.age.unit";

    /**
     * Uses the JVM default locale. ResourceBundle caches loaded bundles, so calls after the first
     * are cheap. If no bundle with the base name can be found, getBundle throws
     * MissingResourceException.
     */
    public static ResourceBundle getBundle() {
        return ResourceBundle.getBundle(FILE_CLOUD_ADAPTER_BUNDLE);
    }

    /**
     * For a locale such as fr_CA the search goes FileAdapterBundle_fr_CA, then _fr, then the
     * default locale's variants, then the base bundle. Keys missing from a child bundle are read
     * from its parent.
     */
    public static ResourceBundle getBundle(Locale l) {
        return ResourceBundle.getBundle(FILE_CLOUD_ADAPTER_BUNDLE, l);
    }
    
    /**
     * Default-locale lookup of one key with no placeholder processing. The text comes back exactly
     * as stored, including any {0} markers or apostrophes.
     */
    public static String getString(String key) {

        // When the bundle is null, the key itself is returned as the text. Otherwise the bundle is
        // fetched a second time on the next line, served from the cache.
        if ( getBundle() == null ) {
            return key;
        }
        // ResourceBundle.getString throws MissingResourceException when the key is absent from the
        // bundle and all its parents, and throws NullPointerException for a null key.
        return getBundle().getString(key);
    }

    /**
     * This overload is chosen when the first argument's static type is Locale. A call with two
     * Strings goes to the varargs overload below instead, where the second String becomes a format
     * argument.
     */
    public static String getString(Locale l, String key) {

        // Same null fallback as the default-locale variant: the key is returned unchanged.
        if ( getBundle(l) == null )
            return key;
        return getBundle(l).getString(key);
    }

    /**
     * Formats default-locale text. For example, an entry "Value {0} is out of range" with argument
     * 5 gives "Value 5 is out of range". A call with only a key resolves to the one-argument
     * getString, so this overload runs only with extra arguments or an explicit array.
     */
    public static String getString(String key, Object... arguments) {

        String text = getString(key);
        // Formatting is skipped for a null or empty array, so the text is returned raw. Once any
        // argument is passed, MessageFormat rules apply: a single quote starts a quoted span and
        // two quotes give one. The same entry can therefore render differently depending on
        // whether arguments are passed.
        if (arguments != null && arguments.length > 0) {
            // The static MessageFormat.format formats numbers with the default locale. For
            // example, argument 1234 in pattern {0} yields 1,234 under an English default. A
            // malformed pattern, such as an unclosed brace, throws IllegalArgumentException.
            text = MessageFormat.format(text, arguments);
        }
        return text;

    }    

    /**
     * Instance method, unlike the static helpers, so callers need a FileAdapterText object. The
     * class has no fields and only the implicit no-arg constructor, so every instance behaves the
     * same.
     */
    public String get(Locale locale, String key, Object... arguments) {

        // Text comes from the bundle for the given locale, with the same key-as-text fallback when
        // the bundle is null.
        String text = getString(locale, key);
        // The static MessageFormat.format is used here too, so numbers and dates in the arguments
        // follow the default locale, not the locale argument. Only the pattern text follows that
        // locale.
        if (arguments != null && arguments.length > 0) {
            text = MessageFormat.format(text, arguments);
        }
        return text;
    }
}
