package renmevia.libs.entity.interfaces;

/**
 * Marks the library's animals.
 */
public interface IAnimal {
}
